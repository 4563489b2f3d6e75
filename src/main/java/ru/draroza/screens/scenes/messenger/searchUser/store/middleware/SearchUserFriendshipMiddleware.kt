/*
 * Sends a friend request for each friendship click and turns the request's progress into
 * FriendshipRequestProcess actions. Because of switchMap, a newer click drops the progress of the
 * previous request, so a quick second click on another user leaves only the second request's
 * results in the returned stream. On failure the error message goes out as an event. On success
 * the receiver is told that friends need updating and a confirmation event is sent, both before
 * the Success action.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

class SearchUserFriendshipMiddleware(
    private val repository: FriendsRepository,
    val receiver: FriendsReceiver
) : BaseMiddleware<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>() {
    override fun bind(
        states: Observable<SearchUserState>,
        actions: Observable<SearchUserAction>,
        events: Consumer<SearchUserEvent>,
        navigationCommands: Consumer<SearchUserNavigation>
    ): Observable<SearchUserAction> {
        return actions.ofType(SearchUserAction.OnFriendshipClick::class.java).switchMap { action ->
            repository.sendFriendRequest(action.item.id).switchMap {
                // Loading has no side effects, and each branch emits exactly one action after its
                // events.
                when (it) {
                    is ReactiveData.Loading -> Observable.just(SearchUserAction.FriendshipRequestProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        events.accept(
                            SearchUserEvent.ShowError(
                                it.error.message
                            )
                        )
                        Observable.just(SearchUserAction.FriendshipRequestProcess.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // The receiver call comes before the confirmation event and the Success
                        // action. Success carries the clicked item's id, not data from the result.
                        receiver.needUpdateFriends()
                        events.accept(
                            SearchUserEvent.ShowFriendshipMessage
                        )
                        Observable.just(
                            SearchUserAction.FriendshipRequestProcess.Success(
                                action.item.id
                            )
                        )
                    }
                }
            }
        }
    }
}
