/*
 * Sends a profile edit request to MainApi and emits the returned ProfileData. Errors handed to
 * processError become UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.profile.profileEdit

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileEditSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : ProfileEditSource() {

    /**
     * The whole request object is passed on unchanged, so its fields alone decide what the API
     * receives.
     */
    override fun fetch(key: UserEditRequest): Single<ProfileData> {
        return service.editProfile(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
