/*
 * Loads friend requests when the screen starts, a tab or filter changes, or the list reaches its
 * bottom. Each trigger is paired with the newest state, and a FriendRequestsRequest is built from
 * that state's selected tab, status filter and next page. The repository's ReactiveData progress
 * becomes RequestsProcess actions, and errors also go out as ShowError events. A newer trigger
 * cancels the fetch still running for an older one.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

class FriendRequestsMiddleware constructor(
    private var repository: FriendsRepository,
) :
    BaseMiddleware<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation>() {

    override fun bind(
        states: Observable<FriendRequestsState>,
        actions: Observable<FriendRequestsAction>,
        events: Consumer<FriendRequestsEvent>,
        navigationCommands: Consumer<FriendRequestsNavigation>
    ): Observable<FriendRequestsAction> {
        // All four triggers feed one pipeline, so a tab or filter change and a bottom-reached
        // scroll share the same cancellation below.
        val requestAction = Observable.merge(
            actions.ofType<FriendRequestsAction.Init>(),
            actions.ofType<FriendRequestsAction.OnTabSelect>(),
            actions.ofType<FriendRequestsAction.OnBottomReached>(),
            actions.ofType<FriendRequestsAction.OnFiltersSelected>(),
        )
        // withLatestFrom drops triggers that arrive before the state stream has emitted. In the
        // dedup below, two OnBottomReached in a row with nextPage 3 both times let only the first
        // through. Init, tab and filter actions always pass, since the comparer matches only
        // OnBottomReached.
        return requestAction
            .withLatestFrom(states)
            // Ignore a repeated bottom-reached action while the next page is unchanged
            .distinctUntilChanged { (_, oldState), (action, state) ->
                action is FriendRequestsAction.OnBottomReached &&
                        oldState.nextPage == state.nextPage
            }
            .switchMap {
                // This is the state captured when the trigger arrived.
                val state = it.second
                // True when the outgoing tab is selected. first throws if tabs has no
                // FRIEND_REQUESTS_OUTGOING entry, so the state must always hold that tab.
                val requestType =
                    state.tabs.first { it.type == TabType.FRIEND_REQUESTS_OUTGOING }.isSelected
                // Only the first selected status counts. A value "2" gives 2. A missing group, an
                // empty list, a blank value or a non-numeric one like "new" gives null.
                val status = state.filters.getOrDefault(FilterGroup.BY_STATUS, emptyList())
                    .firstOrNull()
                    ?.value
                    ?.takeIf { it.isNotBlank() }
                    ?.toIntOrNull()

                // The page is read straight from state.nextPage. While nextPage is unchanged,
                // every trigger asks for the same page again.
                val request = FriendRequestsRequest(
                    state.nextPage,
                    20,
                    status,
                    null,
                    requestType
                )
                // switchMap again yields one action per ReactiveData item.
                repository.fetchFriendRequests(request)
                    .switchMap { process ->
                        when (process) {
                            is ReactiveData.Loading -> {
                                Observable.just(FriendRequestsAction.RequestsProcess.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error event is sent before the Failed action is emitted.
                                events.accept(FriendRequestsEvent.ShowError(process.error.message))
                                Observable.just(FriendRequestsAction.RequestsProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The items are passed to Success exactly as the repository
                                // returned them.
                                Observable.just(
                                    FriendRequestsAction.RequestsProcess.Success(
                                        items = process.data
                                    )
                                )
                            }
                        }
                    }
            }
    }
}
