/*
 * Calls MainApi's restoreAccount and returns its raw Response. Failures are turned into a UiError
 * by AppErrorHandler.
 */
package ru.draroza.data.sources.profile.accountRestore

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileAccountRestoreSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : ProfileAccountRestoreSource() {

    override fun fetch(key: String): Single<Response<Void>> {
        // restoreAccount takes no arguments, so the String key does not affect the request.
        return service.restoreAccount()
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
