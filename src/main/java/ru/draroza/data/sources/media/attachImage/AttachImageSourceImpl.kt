/*
 * Uploads an image by passing the multipart part to MainApi.attachImage and returning its Single
 * unchanged, so the ImageId is whatever the API yields. Failures become a UiError through the
 * AppErrorHandler.
 */
package ru.draroza.data.sources.media.attachImage

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.ImageId
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

internal class AttachImageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachImageSource() {

    override fun fetch(key: MultipartBody.Part): Single<ImageId> {
        return service.attachImage(key)
    }

    /**
     * Any failure from the upload is turned into a UiError by the injected AppErrorHandler alone.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
