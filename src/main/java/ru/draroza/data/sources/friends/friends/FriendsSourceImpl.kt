/*
 * Splits a FriendsRequest into the parameters of MainApi.fetchFriends and returns the resulting
 * FriendsData Single. Errors are converted to UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.friends.friends

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class FriendsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : FriendsSource() {

    override fun fetch(key: FriendsRequest): Single<FriendsData> {
        // A null query is sent as an empty string through orEmpty. Page, limit and userId are
        // forwarded exactly as given.
        return service.fetchFriends(
            page = key.page,
            limit = key.limit,
            query = key.query.orEmpty(),
            userId = key.userId
        )
    }

    override fun processError(error: Throwable): UiError {
        // Delegates error conversion to AppErrorHandler.
        return errorHandler.handle(error)
    }
}
