/*
 * Implements the friends repository by passing each call to its own injected source and setting
 * the threading on the returned Observable. Every method uses the same chain: subscribeOn with the
 * io scheduler, so the subscription and the upstream work start there, then observeOn with the ui
 * scheduler, so emissions, errors and completion reach downstream observers on that scheduler. The
 * repository keeps no state of its own beyond the sources and scheduler provider passed to its
 * constructor.
 */
package ru.draroza.data.repositories.friends

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.friends.acceptRequest.AcceptFriendRequestSource
import ru.draroza.data.sources.friends.delete.FriendDeleteSource
import ru.draroza.data.sources.friends.friendRequest.FriendRequestSendingSource
import ru.draroza.data.sources.friends.friendRequests.FriendRequestsSource
import ru.draroza.data.sources.friends.friends.FriendsSource
import ru.draroza.data.sources.friends.rejectRequest.RejectFriendRequestSource
import ru.draroza.mvi.SchedulersProvider

/**
 * The provider's two schedulers are read on every call, not stored, so whichever schedulers it
 * returns at call time are used.
 */
class FriendsRepositoryImpl(private val friendsSource: FriendsSource,
                            private val friendDeleteSource: FriendDeleteSource,
                            private val friendRequestsSource: FriendRequestsSource,
                            private val friendRequestSendingSource: FriendRequestSendingSource,
                            private val acceptFriendRequestSourceImpl: AcceptFriendRequestSource,
                            private val rejectFriendRequestSourceImpl: RejectFriendRequestSource,
                            private val schedulersProvider: SchedulersProvider)
    : FriendsRepository {
    override fun fetch(request: FriendsRequest): Observable<ReactiveData<FriendsData>> {
        // Swapping the two operators here would give the same threading, since subscribeOn governs
        // the upstream subscription wherever it sits and observeOn still hands every emission to
        // the ui scheduler.
        return friendsSource.observe(request)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchFriendRequests(request: FriendRequestsRequest): Observable<ReactiveData<FriendsData>> {
        return friendRequestsSource.observe(request)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Accepting, rejecting, sending and deleting all pass only the user id to their source and
     * return the bodiless response as the source emits it.
     */
    override fun acceptFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>> {
        return acceptFriendRequestSourceImpl.observe(userId)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun rejectFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>> {
        return rejectFriendRequestSourceImpl.observe(userId)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun sendFriendRequest(userId: Int): Observable<ReactiveData<Response<Void>>> {
        return friendRequestSendingSource.observe(userId)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }

    override fun deleteFriend(userId: Int): Observable<ReactiveData<Response<Void>>> {
        return friendDeleteSource.observe(userId)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
    }
}
