/*
 * Uploads an avatar as a single multipart part through MainApi and emits the ProfileData the API
 * returns. Errors go through AppErrorHandler.
 */
package ru.draroza.data.sources.profile.profileUpdateAvatar

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileUpdateAvatarSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : ProfileUpdateAvatarSource() {

    /**
     * The part is forwarded unchanged, so its form name, file name and body must all be set by the
     * caller.
     */
    override fun fetch(key: MultipartBody.Part): Single<ProfileData> {
        return service.updateProfileAvatar(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
