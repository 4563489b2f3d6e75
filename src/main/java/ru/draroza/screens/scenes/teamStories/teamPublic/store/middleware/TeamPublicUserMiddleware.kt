/*
 * Reads the current user from the profile repository on every Init action and emits it as one
 * CurrentUser action. That action is what starts the team load in TeamPublicMiddleware.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicUserMiddleware(
       private val repository: ProfileRepository

) : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {

    override fun bind(
            states: Observable<TeamPublicState>,
            actions: Observable<TeamPublicAction>,
            events: Consumer<TeamPublicEvent>,
            navigationCommands: Consumer<TeamPublicNavigation>): Observable<TeamPublicAction> {

        return actions.ofType(TeamPublicAction.Init::class.java)
                .switchMap {
                    // currentUser is read inside switchMap, so each Init gets the value at that
                    // moment rather than one captured when bind ran.
                    val user = repository.currentUser
                    Observable.just(TeamPublicAction.CurrentUser(user))
                }

    }
}
