/*
 * Unpacks a FriendRequestsRequest into the separate query parameters of
 * MainApi.fetchFriendRequests and returns the resulting FriendsData Single. Errors are converted
 * to UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.friends.friendRequests

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class FriendRequestsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : FriendRequestsSource() {

    override fun fetch(key: FriendRequestsRequest): Single<FriendsData> {
        // Each field is forwarded by name; only query is altered. A null query becomes an empty
        // string through orEmpty, while page, limit, status and iSent pass through unchanged.
        return service.fetchFriendRequests(
            page = key.page,
            limit = key.limit,
            query = key.query.orEmpty(),
            status = key.status,
            iSent = key.iSent
        )
    }

    override fun processError(error: Throwable): UiError {
        // Delegates error conversion to AppErrorHandler.
        return errorHandler.handle(error)
    }
}
