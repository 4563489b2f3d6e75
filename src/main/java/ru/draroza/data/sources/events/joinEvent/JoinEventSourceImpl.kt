/*
 * Implements JoinEventSource by passing the Int key to MainApi.joinToEvent and mapping any
 * Throwable to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.events.joinEvent

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class JoinEventSourceImpl(private val service: MainApi,
                          private val errorHandler: AppErrorHandler) : JoinEventSource() {

    /**
     * With a Void body, the caller reads only the status and headers.
     */
    override fun fetch(key: Int): Single<Response<Void>> =
            service.joinToEvent(key)

    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
