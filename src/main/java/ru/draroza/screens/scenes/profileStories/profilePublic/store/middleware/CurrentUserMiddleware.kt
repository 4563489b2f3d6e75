/*
 * Supplies the signed-in user's id to the public profile screen by answering each Init action with
 * a CurrentUserId action.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class CurrentUserMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    /**
     * The id is read from the repository when each Init arrives, not when the middleware is built,
     * so a later Init picks up whichever user is current then. switchMap over a one-item
     * Observable emits synchronously, so no earlier work is left to cancel.
     */
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> = actions
        .ofType<ProfilePublicAction.Init>()
        .switchMap {
            Observable.just(
                ProfilePublicAction.CurrentUserId(
                    repository.currentUser.id
                )
            )
        }
}
