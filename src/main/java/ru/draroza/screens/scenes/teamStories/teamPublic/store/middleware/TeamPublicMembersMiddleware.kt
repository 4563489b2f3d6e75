/*
 * Loads the team's member list once a team load succeeds, turning each result from the teams
 * repository into a members progress action. It fires on TeamProgress.Succeed, which
 * TeamPublicMiddleware emits, and takes the team id from the newest state. It maps the
 * repository's Loading, Actual and Unavailable results to Loading, Succeed and Failed. Failures
 * also push an error event to the screen.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.teams.TeamMembersRequest
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState
import ru.draroza.data.network.core.ReactiveData

class TeamPublicMembersMiddleware(
       private val repository: TeamsRepository

) : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {

    override fun bind(
            states: Observable<TeamPublicState>,
            actions: Observable<TeamPublicAction>,
            events: Consumer<TeamPublicEvent>,
            navigationCommands: Consumer<TeamPublicNavigation>): Observable<TeamPublicAction> {

        // withLatestFrom drops any Succeed that arrives before states has emitted once. The outer
        // switchMap disposes a members fetch still running when another Succeed arrives, so only
        // the latest team's results are emitted.
        return actions.ofType<TeamPublicAction.TeamProgress.Succeed>()
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    repository.fetchMembers(
                            TeamMembersRequest(1,  state.id))
                            .switchMap { membersResponse ->
                                when (membersResponse) {
                                    is ReactiveData.Loading -> {
                                        Observable.just(TeamPublicAction.TeamMembersProgress.Loading)
                                    }
                                    is ReactiveData.Actual -> {
                                        Observable.just(TeamPublicAction.TeamMembersProgress.Succeed(membersResponse.data))
                                    }
                                    is ReactiveData.Unavailable -> {
                                        // The error event is sent as a side effect before Failed
                                        // is returned, so one result gives the screen its message
                                        // and gives the state its failure.
                                        events.accept(TeamPublicEvent.ShowError(membersResponse.error.message))
                                        Observable.just(TeamPublicAction.TeamMembersProgress.Failed)
                                    }
                                }
                    }
                }
    }
}
