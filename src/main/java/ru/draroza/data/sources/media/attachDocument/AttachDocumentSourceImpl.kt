/*
 * Uploads a document through MainApi.attachDocument and narrows the reply to its document data.
 * Failures become a UiError through the injected AppErrorHandler.
 */
package ru.draroza.data.sources.media.attachDocument

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

internal class AttachDocumentSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AttachDocumentSource() {

    override fun fetch(key: MultipartBody.Part): Single<DocumentData> {
        return service.attachDocument(key)
            .map { it.doc }
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
