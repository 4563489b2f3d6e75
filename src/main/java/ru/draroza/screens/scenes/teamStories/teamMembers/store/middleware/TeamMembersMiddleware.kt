/*
 * Loads pages of the team members rating. Init and OnBottomReached actions are each paired with
 * the latest state. A request is built from that state's nextPage and id, and each repository
 * result becomes a MembersProgress action. A failure also sends a ShowError event.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.teams.TeamMembersRatingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

class TeamMembersMiddleware(
    private val repository: TeamsRepository
) : BaseMiddleware<TeamMembersState, TeamMembersAction, TeamMembersEvent, TeamMembersNavigation>() {

    override fun bind(
        states: Observable<TeamMembersState>,
        actions: Observable<TeamMembersAction>,
        events: Consumer<TeamMembersEvent>,
        navigationCommands: Consumer<TeamMembersNavigation>
    ): Observable<TeamMembersAction> {
        // Both triggers share one chain, so a newer trigger cancels the fetch still running for an
        // older one. Only a repeated OnBottomReached can be dropped: with nextPage 3 and then 3
        // again, the second is skipped, while Init always passes. withLatestFrom drops any trigger
        // that arrives before the first state.
        return Observable.merge(
            actions.ofType(TeamMembersAction.Init::class.java),
            actions.ofType(TeamMembersAction.OnBottomReached::class.java)
        )
            .withLatestFrom(states)
            // Skip a repeated bottom-reached request for a page that is already being loaded
            .distinctUntilChanged { previous, current ->
                return@distinctUntilChanged current.first is TeamMembersAction.OnBottomReached &&
                        previous.second.nextPage == current.second.nextPage
            }
            .switchMap { (_, state) ->
                val request = TeamMembersRatingRequest(
                    state.nextPage,
                    state.id,
                    null,
                    null,
                    null
                )
                // The inner switchMap maps each emission of the fetch stream to exactly one
                // action.
                repository.fetchMembersRating(request)
                    .switchMap { data ->
                        when (data) {
                            is ReactiveData.Loading -> {
                                Observable.just(TeamMembersAction.MembersProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error message goes out as a one-off event before the Failed
                                // action returns to the store, so the view can show it without it
                                // being kept in state.
                                events.accept(TeamMembersEvent.ShowError(data.error.message))
                                Observable.just(TeamMembersAction.MembersProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The loaded page is passed on unchanged, and the reducer decides
                                // how it merges into state.
                                Observable.just(TeamMembersAction.MembersProgress.Succeed(data.data))
                            }
                        }
                    }
            }
    }
}
