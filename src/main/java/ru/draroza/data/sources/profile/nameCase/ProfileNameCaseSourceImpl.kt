/*
 * Fetches profile data in a chosen name case through MainApi. Errors passed to processError are
 * turned into UiError by the shared AppErrorHandler.
 */
package ru.draroza.data.sources.profile.nameCase

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.profile.ProfileNameCaseRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileNameCaseSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : ProfileNameCaseSource() {

    /**
     * Only userId and nameCase from the request are sent. The Single is returned without extra
     * operators, so subscription and threading stay with the caller.
     */
    override fun fetch(key: ProfileNameCaseRequest): Single<ProfileData> {
        return service.fetchProfileNameCase(key.userId, key.nameCase)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
