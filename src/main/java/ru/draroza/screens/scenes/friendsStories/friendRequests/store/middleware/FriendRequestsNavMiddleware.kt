/*
 * Maps friend-request screen actions to navigation commands: back, a user's public profile by that
 * user's id, and the filters screen. Filter navigation pairs each click with the most recent
 * state, so the currently applied filters travel along with the full friend-request filter group.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState

/**
 * Holds no fields of its own; all of its work is wired up in bind.
 */
class FriendRequestsNavMiddleware :
    BaseMiddleware<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation>() {

    /**
     * Navigation is sent from doOnNext, so it happens only while the returned stream is
     * subscribed. withLatestFrom drops a filters click that arrives before states has emitted
     * anything, so no navigation occurs for that click.
     */
    override fun bind(
        states: Observable<FriendRequestsState>,
        actions: Observable<FriendRequestsAction>,
        events: Consumer<FriendRequestsEvent>,
        navigationCommands: Consumer<FriendRequestsNavigation>,
    ): Observable<FriendRequestsAction> = Observable.merge(
        actions.ofType<FriendRequestsAction.OnBackButtonClick>()
            .doOnNext { navigationCommands.accept(FriendRequestsNavigation.Back) },
        actions.ofType<FriendRequestsAction.OnUserClick>()
            .doOnNext { navigationCommands.accept(FriendRequestsNavigation.NavToProfilePublic(it.id)) },
        actions.ofType<FriendRequestsAction.OnFiltersClick>()
            .withLatestFrom(states)
            .doOnNext { (_, state) ->
                navigationCommands.accept(
                    FriendRequestsNavigation.NavToFilters(
                        FilterGroup.createAllFriendRequestsFilters(),
                        state.filters,
                        false
                    )
                )
            }
    // Navigation is a side effect only; no actions are emitted.
    ).switchMap { Observable.never<FriendRequestsAction>() }
}
