/*
 * Turns each OnRejectClick into a reject call on the friends repository and maps the returned
 * ReactiveData stream into RejectRequestProcess actions. Other actions are ignored here. Failures
 * also raise a ShowError event, and a successful reject asks the friends receiver to update
 * friends.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState

class FriendRejectRequestMiddleware constructor(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation>() {

    override fun bind(
        states: Observable<FriendRequestsState>,
        actions: Observable<FriendRequestsAction>,
        events: Consumer<FriendRequestsEvent>,
        navigationCommands: Consumer<FriendRequestsNavigation>
    ): Observable<FriendRequestsAction> {
        // With flatMap, each OnRejectClick keeps its own request stream, so every click's
        // progress reaches the store.
        return actions.ofType<FriendRequestsAction.OnRejectClick>()
            .flatMap { action ->
                val id = action.id
                // The id is captured from the action before the call, so the Success below always
                // names the request that was clicked, even with several rejects in flight.
                repository.rejectFriendRequest(id)
                    .switchMap {
                        // Every branch returns a single-item Observable.just, so switchMap yields
                        // exactly one action per repository item, with side effects run as that
                        // item arrives.
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(FriendRequestsAction.RejectRequestProcess.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The event is sent synchronously, ahead of the Failed action.
                                events.accept(FriendRequestsEvent.ShowError(it.error.message))
                                Observable.just(FriendRequestsAction.RejectRequestProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Only an Actual result triggers the friends update; Loading and
                                // Unavailable leave the receiver untouched.
                                receiver.needUpdateFriends()
                                Observable.just(
                                    FriendRequestsAction.RejectRequestProcess.Success(id)
                                )
                            }
                        }
                    }
            }
    }
}
