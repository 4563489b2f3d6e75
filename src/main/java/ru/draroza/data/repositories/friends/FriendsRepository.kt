/*
 * Declares the friends operations as Observable streams of ReactiveData. Two list queries take
 * request objects and yield FriendsData, and four actions keyed by a user id yield a bodiless
 * Retrofit Response.
 */
package ru.draroza.data.repositories.friends

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveData

interface FriendsRepository {
    fun fetch(request: FriendsRequest): Observable<ReactiveData<FriendsData>>
    fun fetchFriendRequests(request: FriendRequestsRequest): Observable<ReactiveData<FriendsData>>
    /**
     * With a Void body, callers get only the status and headers from the Response.
     */
    fun acceptFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>>
    fun rejectFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>>
    fun sendFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>>
    fun deleteFriend(userId: Int): Observable<ReactiveData<Response<Void>>>
}
