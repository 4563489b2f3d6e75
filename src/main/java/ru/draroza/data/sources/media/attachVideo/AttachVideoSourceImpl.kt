/*
 * Uploads a video through MainApi.attachVideo and narrows the reply to its video data. Failures
 * become a UiError through the injected AppErrorHandler.
 */
package ru.draroza.data.sources.media.attachVideo

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

internal class AttachVideoSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachVideoSource() {

    override fun fetch(key: MultipartBody.Part): Single<VideoData> {
        return service.attachVideo(key)
            .map { it.video }
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
