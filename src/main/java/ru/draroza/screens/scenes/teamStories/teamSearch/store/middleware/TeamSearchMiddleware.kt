/*
 * Turns query-change actions into team search results for the team search screen. Each
 * OnQueryChange is paired with the latest state, and the query held in that state decides whether
 * the repository is called at all. The repository's ReactiveData stream is mapped to TeamProgress
 * Loading, Succeed or Failed actions, and failures also push a ShowError event to the events
 * consumer. Because switchMap is used, a newer query change drops the search still running for the
 * previous one.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.models.teams.RatingTeam
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

class TeamSearchMiddleware (
    private val repository: SearchRepository
) : BaseMiddleware<TeamSearchState, TeamSearchAction, TeamSearchEvent, TeamSearchNavigation>() {

    override fun bind(
        states: Observable<TeamSearchState>,
        actions: Observable<TeamSearchAction>,
        events: Consumer<TeamSearchEvent>,
        navigationCommands: Consumer<TeamSearchNavigation>
    ): Observable<TeamSearchAction> {
        // The query comes from the most recent state emitted before the action, not from the
        // action itself.
        return actions.ofType(TeamSearchAction.OnQueryChange::class.java)
            .withLatestFrom(states)
            .switchMap{ (_, state) ->
                // Search only once the query has at least 3 characters
                if (state.query.isNotEmpty() && state.query.length >= 3) {
                    val request = SearchRequest(state.query, null, true, null, null, null, null)
                    // This returns from the outer lambda, so queries of three or more characters
                    // never reach the empty result below. In the Actual case each found project
                    // becomes a RatingTeam, and a null project list gives an empty list.
                    return@switchMap repository.search(request).switchMap { resource ->
                        return@switchMap when (resource) {
                            is ReactiveData.Actual -> Observable.just(TeamSearchAction.TeamProgress.Succeed(resource.data.project?.map { project ->
                                RatingTeam.fromSearchItem(project)
                            } ?: listOf()))
                            is ReactiveData.Loading -> Observable.just(TeamSearchAction.TeamProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error message goes out once as an event, while Failed moves
                                // the progress state through the action stream.
                                events.accept(TeamSearchEvent.ShowError(resource.error.message))
                                Observable.just(TeamSearchAction.TeamProgress.Failed)
                            }
                        }
                    }
                }
                // Short queries clear the results: for "ab" (length 2) this emits Succeed with an
                // empty list, and no request is made.
                Observable.just(TeamSearchAction.TeamProgress.Succeed(listOf()))
            }
    }
}
