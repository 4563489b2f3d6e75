/*
 * Confirms a push mailing through MainApi and emits the raw Retrofit Response. Errors passed to
 * processError become UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.push.confirm

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.push.PushConfirmRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class PushConfirmSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : PushConfirmSource() {

    /**
     * With a Response result type, Retrofit's Rx adapter emits non-2xx replies as values rather
     * than errors, so callers must read the status code themselves.
     */
    override fun fetch(key: PushConfirmRequest): Single<Response<Void>> {
        return service.confirmPush(key.mailingId, key.body)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }

}
