/*
 * Implements the finish source by passing the Int key straight to MainApi and mapping failures to
 * a UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.testContent.finish

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TestContentFinishSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TestContentFinishSource() {

    /**
     * The key goes to the API unchanged, with no range check, and the Response comes back as is.
     */
    override fun fetch(key: Int): Single<Response<Void>> {
        return service.finishTestContent(key)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
