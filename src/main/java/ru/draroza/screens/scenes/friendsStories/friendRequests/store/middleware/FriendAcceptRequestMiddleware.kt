/*
 * Turns each OnAcceptClick into an accept call on the friends repository and maps the repository's
 * ReactiveData progress into AcceptRequestProcess actions for the store. Other actions are ignored
 * here. A failure also sends a ShowError event, and a success tells the friends receiver that
 * friends need updating.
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

class FriendAcceptRequestMiddleware constructor(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation>() {

    override fun bind(
        states: Observable<FriendRequestsState>,
        actions: Observable<FriendRequestsAction>,
        events: Consumer<FriendRequestsEvent>,
        navigationCommands: Consumer<FriendRequestsNavigation>
    ): Observable<FriendRequestsAction> {
        // With flatMap, each OnAcceptClick keeps its own request stream running, so every
        // click's progress reaches the store.
        return actions.ofType<FriendRequestsAction.OnAcceptClick>()
            .flatMap { action ->
                val id = action.id
                // Each inner stream below is a single-item Observable.just, so switchMap turns
                // every ReactiveData item into exactly one action and runs any side effect at that
                // moment.
                repository.acceptFriendRequest(id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(FriendRequestsAction.AcceptRequestProcess.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error message goes out on the events consumer before Failed
                                // is returned, so both reach their targets for the same repository
                                // item.
                                events.accept(FriendRequestsEvent.ShowError(it.error.message))
                                Observable.just(FriendRequestsAction.AcceptRequestProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // This runs before Success reaches the store; Success carries the
                                // id taken from the clicked action, so concurrent accepts each
                                // report their own request.
                                receiver.needUpdateFriends()
                                Observable.just(
                                    FriendRequestsAction.AcceptRequestProcess.Success(id)
                                )
                            }
                        }
                    }
            }
    }
}
