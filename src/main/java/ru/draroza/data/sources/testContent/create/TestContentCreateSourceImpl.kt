/*
 * Implements the create source by sending the event id and both images from the request to MainApi
 * and mapping failures to a UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.testContent.create

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.testContent.TestContentCreateRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TestContentCreateSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TestContentCreateSource() {

    /**
     * The three fields are passed in the order createTestContent declares them; the Response is
     * returned unchanged.
     */
    override fun fetch(key: TestContentCreateRequest): Single<Response<Void>> {
        return service.createTestContent(
            key.eventId,
            key.firstImage,
            key.secondImage
        )
    }

    /**
     * Hands every failure to the shared handler.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
