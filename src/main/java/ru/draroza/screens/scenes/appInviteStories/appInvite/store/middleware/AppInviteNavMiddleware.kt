/*
 * Translates click actions on the invite screen into navigation commands and never feeds an action
 * back into the store. Five streams, each filtering the action stream for one click type, are
 * merged, and each one pushes its command to navigationCommands inside doOnNext as a side effect.
 * The trailing switchMap replaces every emission with Observable.never, so the returned stream
 * stays subscribed and keeps the side effects running, yet emits nothing.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.OnAllUsersClick
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.OnBackButtonClick
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.OnChangeInviterButtonClick
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.OnInviterClick
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction.OnUserClick
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation.Back
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation.NavToAppInviteOwner
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation.NavToProfilePublic
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation.NavToReferralUsers
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

class AppInviteNavMiddleware  : BaseMiddleware<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>() {
    override fun bind(
        states: Observable<AppInviteState>,
        actions: Observable<AppInviteAction>,
        events: Consumer<AppInviteEvent>,
        navigationCommands: Consumer<AppInviteNavigation>
    ): Observable<AppInviteAction> {
        // Each branch handles exactly one action type, so one click produces exactly one command
        // and the branches never interact.
        return Observable.mergeArray(
            actions.ofType(OnUserClick::class.java)
                .doOnNext {
                    // The profile id comes from the clicked action itself, unlike the inviter
                    // click below, which reads it from state.
                    navigationCommands.accept(NavToProfilePublic(it.id))
                },
            actions.ofType(OnAllUsersClick::class.java)
                .doOnNext {
                    navigationCommands.accept(NavToReferralUsers)
                },
            actions.ofType(OnBackButtonClick::class.java)
                .doOnNext {
                    navigationCommands.accept(Back)
                },
            actions.ofType(OnChangeInviterButtonClick::class.java)
                .doOnNext {
                    navigationCommands.accept(NavToAppInviteOwner)

                },
            actions.ofType(OnInviterClick::class.java).withLatestFrom(states)
                .doOnNext { (_, reducer) ->
                    val userId = reducer.referer?.id ?: 0
                    // withLatestFrom pairs the click with the most recent state, so a click that
                    // arrives before any state has been emitted is dropped; a state with no
                    // referer sends user id 0.
                    navigationCommands.accept(NavToProfilePublic(userId))

                }
        )
            .switchMap { Observable.never<AppInviteAction>() }
    }
}
