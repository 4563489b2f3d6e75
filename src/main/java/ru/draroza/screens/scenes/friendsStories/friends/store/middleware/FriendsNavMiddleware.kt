/*
 * Maps back, user and friend-request clicks straight to navigation commands, with no fetching or
 * state reads. Each handler sends its command as a doOnNext side effect. The merged stream is then
 * switchMapped to Observable.never(), so this middleware never emits an action back to the store
 * while its subscription stays alive.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

class FriendsNavMiddleware : BaseMiddleware<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>() {

    override fun bind(
        states: Observable<FriendsState>,
        actions: Observable<FriendsAction>,
        events: Consumer<FriendsEvent>,
        navigationCommands: Consumer<FriendsNavigation>
    ): Observable<FriendsAction> =
        Observable.merge(
            actions.ofType(FriendsAction.OnBackButtonClick::class.java).doOnNext {
                navigationCommands.accept(FriendsNavigation.Back)
            },
            actions.ofType(FriendsAction.OnUserClick::class.java).doOnNext {
                // The public profile opens with the id carried on the clicked action.
                navigationCommands.accept(FriendsNavigation.NavToProfilePublic(it.id))
            },
            actions.ofType(FriendsAction.OnFriendRequestsClick::class.java).doOnNext {
                navigationCommands.accept(FriendsNavigation.NavToFriendRequests)
            }
        ).switchMap { Observable.never() }
}
