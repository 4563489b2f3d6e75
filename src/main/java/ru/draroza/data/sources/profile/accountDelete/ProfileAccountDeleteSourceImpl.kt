/*
 * Calls MainApi's deleteAccount and returns its raw Response. Failures are turned into a UiError
 * by AppErrorHandler.
 */
package ru.draroza.data.sources.profile.accountDelete

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileAccountDeleteSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : ProfileAccountDeleteSource() {

    override fun fetch(key: String): Single<Response<Void>> {
        // deleteAccount takes no arguments, so the String key does not affect the request.
        return service.deleteAccount()
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
