/*
 * Turns every Init action into a CurrentUser action that carries the profile repository's current
 * user, so the rest of the store learns who is signed in once the screen starts. Only the actions
 * stream is used; states, events and navigation commands are ignored.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

class TeamEmptyCurrentUserMiddleware(private val repository: ProfileRepository) :
    BaseMiddleware<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation>() {

    override fun bind(
        states: Observable<TeamEmptyState>,
        actions: Observable<TeamEmptyAction>,
        events: Consumer<TeamEmptyEvent>,
        navigationCommands: Consumer<TeamEmptyNavigation>
    ): Observable<out TeamEmptyAction> {
        return actions
            .ofType<TeamEmptyAction.Init>()
            .switchMap {
                // Observable.just evaluates its argument inside the switchMap lambda, so
                // currentUser is read when each Init arrives, not when bind runs, and a repeated
                // Init reads it again.
                Observable.just(
                    TeamEmptyAction.CurrentUser(
                        repository.currentUser
                    )
                )
            }
    }
}
