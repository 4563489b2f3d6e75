/*
 * Starts the screen's loading chain by fetching the current user's team. On each CurrentUser
 * action the team is requested by the profile's projectId, and the repository states are mapped to
 * TeamProgress actions. An Unavailable result also sends a ShowError event with the error message.
 * The Succeed action carries only the project part of the response, and TeamMyMembersMiddleware
 * waits for it.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyMiddleware(private val repository: TeamsRepository)
    : BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {

    override fun bind(states: Observable<TeamMyState>,
                      actions: Observable<TeamMyAction>,
                      events: Consumer<TeamMyEvent>,
                      navigationCommands: Consumer<TeamMyNavigation>): Observable<TeamMyAction> {
        return actions.ofType(TeamMyAction.CurrentUser::class.java)
                .switchMap {
                    repository.fetch(it.user.profile.projectId)
                            .switchMap {
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(TeamMyAction.TeamProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        events.accept(TeamMyEvent.ShowError(it.error.message))
                                        Observable.just(TeamMyAction.TeamProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> Observable.just(TeamMyAction.TeamProgress.Succeed(it.data.project))
                                }
                            }
                }
    }
}
