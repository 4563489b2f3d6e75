/*
 * Responds to each Init action by reading the repository's current user and emitting it as a
 * CurrentUser action for the reducer. No network progress or error handling happens here, so each
 * Init produces exactly one action.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

class ProfileEditCurrentUserMiddleware(
    private val repository: ProfileRepository,
) : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>,
        actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>,
        navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {
        return actions
            .ofType(ProfileEditAction.Init::class.java)
            .switchMap {
                // currentUser is read at the moment each Init arrives. A later Init therefore
                // picks up whatever the repository holds by then.
                val currentUser = repository.currentUser
                Observable.just(ProfileEditAction.CurrentUser(currentUser))
            }
    }

}
