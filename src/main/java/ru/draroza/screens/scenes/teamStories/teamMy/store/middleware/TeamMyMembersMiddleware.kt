/*
 * Loads the team's member rating once the team itself has loaded. Each TeamProgress.Succeed starts
 * a rating fetch for that team's id. The repository's Loading, Unavailable and Actual states
 * become TeamMembersProgress actions, and an Unavailable result also emits a ShowError event. The
 * Succeed action returned here is one of the triggers that starts the event load in
 * TeamMyEventsMiddleware.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.models.teams.TeamMembersRatingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyMembersMiddleware(private val repository: TeamsRepository)
    : BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {

    override fun bind(states: Observable<TeamMyState>, actions: Observable<TeamMyAction>,
                      events: Consumer<TeamMyEvent>, navigationCommands: Consumer<TeamMyNavigation>): Observable<TeamMyAction> {
        return actions.ofType(TeamMyAction.TeamProgress.Succeed::class.java)
                .switchMap {
                    // switchMap drops a rating fetch still running when another team result
                    // arrives; the request always passes 1 as its first argument and null for the
                    // last three.
                    repository.fetchMembersRating(TeamMembersRatingRequest(1, it.team.id, null, null, null))
                            .switchMap {
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(TeamMyAction.TeamMembersProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        events.accept(TeamMyEvent.ShowError(it.error.message))
                                        Observable.just(TeamMyAction.TeamMembersProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> Observable.just(TeamMyAction.TeamMembersProgress.Succeed(it.data))
                                }
                            }
                }
    }
}
