/*
 * Sends a friend request for each friendship click and reports its progress as
 * FriendshipRequestProcess actions. Each repository emission becomes exactly one action: Loading,
 * Failed together with an error event, or Success. On success the friends receiver is told that
 * the friend list needs updating, and a friendship message event is sent.
 */
package ru.draroza.screens.scenes.searchStories.search.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

class SearchFriendshipMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver,
) : BaseMiddleware<SearchState, SearchAction, SearchEvent, SearchNavigation>() {


    override fun bind(
        states: Observable<SearchState>,
        actions: Observable<SearchAction>,
        events: Consumer<SearchEvent>,
        navigationCommands: Consumer<SearchNavigation>,
    ): Observable<SearchAction> {

        // A new friendship click keeps the pending request of the previous one through
        // flatMap, so the earlier result is still reported.
        return actions
            .ofType<SearchAction.OnFriendshipClick>()
            .flatMap { inputAction ->
                repository.sendFriendRequest(inputAction.item.id)
                    .switchMap {
                        // Every branch wraps a single action in Observable.just, which completes
                        // at once, so the inner switchMap never cuts off an action that has
                        // already been produced.
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(SearchAction.FriendshipRequestProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                events.accept(SearchEvent.ShowError(it.error.message))
                                Observable.just(SearchAction.FriendshipRequestProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The receiver call runs before the message event and the Success
                                // action are delivered.
                                receiver.needUpdateFriends()
                                events.accept(SearchEvent.ShowFriendshipMessage)
                                // Success carries the id from the click action and leaves the
                                // response data unused. This keeps each result tied to its item
                                // even when several requests overlap through flatMap.
                                Observable.just(SearchAction.FriendshipRequestProcess.Success(inputAction.item.id))
                            }
                        }
                    }
            }
    }


}
