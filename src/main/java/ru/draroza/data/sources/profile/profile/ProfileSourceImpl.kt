/*
 * Loads a profile from MainApi and unwraps its me field into a User. Errors are mapped to UiError
 * by AppErrorHandler.
 */
package ru.draroza.data.sources.profile.profile

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.user.User
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : ProfileSource() {

    /**
     * The key is ignored, so every call makes the same request whatever string is passed.
     */
    override fun fetch(key: String): Single<User> {
        return service.fetchProfile().map { it.me }
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
