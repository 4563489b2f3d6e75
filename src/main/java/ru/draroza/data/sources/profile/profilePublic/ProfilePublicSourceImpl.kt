/*
 * Looks up a profile by numeric id through MainApi and returns the wrapper as is. Errors are
 * mapped to UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.profile.profilePublic

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.user.UserWrapper
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfilePublicSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : ProfilePublicSource() {

    /**
     * Unlike ProfileSourceImpl, nothing is unwrapped here, so callers receive the whole
     * UserWrapper.
     */
    override fun fetch(key: Int): Single<UserWrapper> {
        return service.fetchProfileById(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
