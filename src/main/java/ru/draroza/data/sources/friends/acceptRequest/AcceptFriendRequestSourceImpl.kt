/*
 * Passes the Int key straight to MainApi.acceptFriendRequest and returns that Single as is. Errors
 * are converted to UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.friends.acceptRequest

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class AcceptFriendRequestSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : AcceptFriendRequestSource() {

    override fun fetch(key: Int): Single<Response<Void>> {
        // Response<Void> exposes the status code and headers while parsing no body.
        return service.acceptFriendRequest(key)
    }

    override fun processError(error: Throwable): UiError {
        // Delegates error conversion to AppErrorHandler.
        return errorHandler.handle(error)
    }
}
