/*
 * Turns profile click actions into navigation commands and never feeds an action back to the
 * store. Four filtered action streams are merged, and each sends its command as a side effect in
 * doOnNext. Two of them pair the click with the latest state. The final switchMap to never keeps
 * the subscription alive while swallowing every merged item.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicNavMiddleware : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        return Observable.mergeArray(
            actions.ofType(ProfilePublicAction.OnUserClick::class.java).doOnNext {
                navigationCommands.accept(ProfilePublicNavigation.NavToProfilePublic(it.id))
            },

            actions.ofType(ProfilePublicAction.OnAllFriendsClick::class.java).withLatestFrom(states).doOnNext {
                navigationCommands.accept(ProfilePublicNavigation.NavToAllFriends(it.second.id))
            },

            actions.ofType(ProfilePublicAction.OnCompetitionRequestsClick::class.java).doOnNext {
                navigationCommands.accept(ProfilePublicNavigation.CompetitionRequests)
            },

            actions.ofType(ProfilePublicAction.OnUserActivityClick::class.java).withLatestFrom(states).doOnNext {
                // An activity click on the viewer's own id opens their own activity screen. Any
                // other id opens that profile's activity screen.
                if (it.first.id == it.second.currentUserId) {
                    navigationCommands.accept(ProfilePublicNavigation.MyActivity)
                } else {
                    navigationCommands.accept(ProfilePublicNavigation.ProfileActivity(it.first.id))
                }
            }
        ).switchMap { Observable.never() }
    }
}
