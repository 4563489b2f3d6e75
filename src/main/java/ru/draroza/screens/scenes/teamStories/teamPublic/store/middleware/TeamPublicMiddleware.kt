/*
 * Loads the team itself once the current user is known, and reports its progress as TeamProgress
 * actions. It reacts to CurrentUser, which TeamPublicUserMiddleware emits on Init, and fetches the
 * team whose id is in the newest state. Each repository result becomes Loading, Succeed or Failed,
 * and Succeed is what starts TeamPublicMembersMiddleware's members fetch.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicMiddleware(
       private val repository: TeamsRepository

) : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {

    override fun bind(
            states: Observable<TeamPublicState>,
            actions: Observable<TeamPublicAction>,
            events: Consumer<TeamPublicEvent>,
            navigationCommands: Consumer<TeamPublicNavigation>): Observable<TeamPublicAction> {

        return actions.ofType<TeamPublicAction.CurrentUser>()
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    repository.fetch(state.id)
                            .switchMap { teamResponse ->
                                when (teamResponse) {
                                    is ReactiveData.Loading -> {
                                        Observable.just(TeamPublicAction.TeamProgress.Loading)
                                    }
                                    is ReactiveData.Actual -> {
                                        // Only the project part of the fetched data is passed on
                                        // in Succeed.
                                        Observable.just(TeamPublicAction.TeamProgress.Succeed(teamResponse.data.project))
                                    }
                                    is ReactiveData.Unavailable -> {
                                        // On failure the screen gets an error event, and then
                                        // Failed is emitted, which, unlike Succeed, starts no
                                        // members fetch.
                                        events.accept(TeamPublicEvent.ShowError(teamResponse.error.message))
                                        Observable.just(TeamPublicAction.TeamProgress.Failed)
                                    }
                                }
                    }
                }
    }
}
