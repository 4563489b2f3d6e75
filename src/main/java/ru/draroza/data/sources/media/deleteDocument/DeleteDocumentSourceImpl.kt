/*
 * Deletes a document by id through MainApi.deleteDocument and returns the Response<Void> without
 * inspecting its status. Failures are turned into a UiError by the AppErrorHandler.
 */
package ru.draroza.data.sources.media.deleteDocument

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

internal class DeleteDocumentSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : DeleteDocumentSource() {

    /**
     * The Int key is passed on unchecked, so zero or negative ids reach the API unchanged.
     */
    override fun fetch(key: Int): Single<Response<Void>> {
        return service.deleteDocument(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
