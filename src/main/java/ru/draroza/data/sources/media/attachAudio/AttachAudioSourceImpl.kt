/*
 * Uploads audio by handing the multipart part to MainApi.attachAudio. The resulting Single is
 * returned as is, so its AudioId comes straight from the API, and failures become a UiError
 * through the injected AppErrorHandler.
 */
package ru.draroza.data.sources.media.attachAudio

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.AudioId
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

internal class AttachAudioSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachAudioSource() {

    override fun fetch(key: MultipartBody.Part): Single<AudioId> {
        return service.attachAudio(key)
    }

    /**
     * Error mapping is left entirely to the AppErrorHandler; this class adds no cases of its own.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
