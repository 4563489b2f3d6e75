/*
 * Calls MainApi's showMessage with the given Int key and passes errors to the injected
 * AppErrorHandler.
 */
package ru.draroza.data.sources.messenger.showMessage

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ShowMessageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ShowMessageSource() {

    override fun fetch(key: Int): Single<Response<Void>> {
        // The raw Response is returned without mapping, so callers get only the HTTP status and
        // headers.
        return service.showMessage(key)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
