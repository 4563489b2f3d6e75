/*
 * Shows an error whenever receiving the VK token fails: each OnVkTokenReceiveError action sends a
 * ShowError event with the error's description, and this middleware never emits an action back to
 * the store.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

class ProfileDetailsVkTokenErrorsMiddleware: BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> = actions
        .ofType<ProfileDetailsAction.OnVkTokenReceiveError>()
        .switchMap {
            // Observable.never() keeps the inner stream open without emitting or completing, so
            // this middleware only produces events. switchMap disposes of that stream when the
            // next error action arrives.
            events.accept(ProfileDetailsEvent.ShowError(it.error.description))

            Observable.never()
        }
}
