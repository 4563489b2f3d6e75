/*
 * On each Init action, reads the current user from the profile repository and feeds it back into
 * the store as a CurrentUser action.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyUserMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {

    override fun bind(
        states: Observable<TeamMyState>,
        actions: Observable<TeamMyAction>,
        events: Consumer<TeamMyEvent>,
        navigationCommands: Consumer<TeamMyNavigation>
    ): Observable<TeamMyAction> {
        return actions.ofType(TeamMyAction.Init::class.java)
            .switchMap {
                // The property is read when each Init arrives, not when bind subscribes, so a
                // repeated Init yields a fresh CurrentUser with whatever value the repository
                // holds then.
                val user = repository.currentUser
                return@switchMap Observable.just(TeamMyAction.CurrentUser(user))
            }
    }
}
