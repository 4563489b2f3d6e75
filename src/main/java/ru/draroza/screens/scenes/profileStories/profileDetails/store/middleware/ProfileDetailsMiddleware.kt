/*
 * Turns profile updates and clicks on the profile details screen into store actions and side
 * effects. Updates from the receiver become CurrentUser actions. Back, logout, logout confirmation
 * and edit clicks each send one event or navigation command and emit no action. The merged stream
 * is what bind returns, so CurrentUser is the only action this middleware feeds back.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

class ProfileDetailsMiddleware(
    private val receiver: ProfileReceiver,
    private val preferences: PreferencesProvider,
) : BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> = Observable.mergeArray(
        receiver.updatedTrigger.switchMap {
            // switchMap over a single-item just maps each update to one CurrentUser action
            // carrying that user.
            Observable.just(ProfileDetailsAction.CurrentUser(user = it))
        },
        actions.ofType<ProfileDetailsAction.OnBackClick>().switchMap {
            navigationCommands.accept(ProfileDetailsNavigation.Back)
            // The inner never() keeps this branch silent, and a later click only replaces it, so
            // each click sends exactly one Back command.
            Observable.never()
        },
        actions.ofType<ProfileDetailsAction.OnLogoutClick>().switchMap {
            events.accept(ProfileDetailsEvent.ShowConfirmLogoutDialog)
            Observable.never()
        },
        actions.ofType<ProfileDetailsAction.OnLogoutConfirm>().switchMap {
            // Stored tokens are cleared before NavToAuth is sent, so they are already gone when
            // the navigation is dispatched.
            preferences.flushTokenPair()
            navigationCommands.accept(ProfileDetailsNavigation.NavToAuth)
            Observable.never()
        },
        actions.ofType<ProfileDetailsAction.OnEditClick>().switchMap {
            navigationCommands.accept(ProfileDetailsNavigation.NavToProfileEdit)
            Observable.never()
        },
    )
}
