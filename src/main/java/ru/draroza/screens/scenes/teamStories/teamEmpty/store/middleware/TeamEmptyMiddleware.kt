/*
 * Loads the team rating list for the screen's selected rating tab and reports progress back to the
 * store as RatingProgress actions. A CurrentUser action or a click on either tab reads the latest
 * state and takes the selected tab's filter value. It then asks the teams repository for the first
 * page of that rating. Each loading, failure or success result becomes an action, and a failure
 * also sends a ShowError event.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.teams.TeamsRatingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

class TeamEmptyMiddleware(private val repository: TeamsRepository) :
    BaseMiddleware<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation>() {

    override fun bind(
        states: Observable<TeamEmptyState>,
        actions: Observable<TeamEmptyAction>,
        events: Consumer<TeamEmptyEvent>,
        navigationCommands: Consumer<TeamEmptyNavigation>
    ): Observable<out TeamEmptyAction> {
        // withLatestFrom drops any trigger that arrives before states has emitted at least once,
        // so the state stream must already hold a value when CurrentUser or a tab click comes in.
        return Observable.merge(
            actions.ofType<TeamEmptyAction.CurrentUser>(),
            actions.ofType<TeamEmptyAction.OnFederalTabClick>(),
            actions.ofType<TeamEmptyAction.OnRegionalTabClick>()
        ).withLatestFrom(states).switchMap { (_, state) ->

            val filterValue = state.ratingTabs
                .firstOrNull { it.isSelected }
                ?.type
                ?.filterValue
                ?: ""

            // switchMap disposes the previous fetch when a new trigger arrives, so a slow response
            // for the old tab cannot overwrite results for the newly selected one.
            repository.fetchRating(
                TeamsRatingRequest(
                    1,
                    filterValue,
                    null,
                    null,
                    null,
                    null,
                    FilterElementType.BY_EVENTS_FEDERAL.value,
                    null,
                    false
                )
            ).switchMap {
                // Each ReactiveData emission maps to exactly one RatingProgress action, so the
                // state can show a spinner, a failure or the loaded data.
                when (it) {
                    is ReactiveData.Loading -> Observable.just(TeamEmptyAction.RatingProgress.Loading)
                    is ReactiveData.Unavailable -> {
                        // The error message goes out as a one-off event before the Failed action
                        // is returned, so the user is told what went wrong as well as seeing the
                        // failed state.
                        events.accept(TeamEmptyEvent.ShowError(it.error.message))
                        Observable.just(TeamEmptyAction.RatingProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        Observable.just(TeamEmptyAction.RatingProgress.Succeed(it.data))
                    }
                }
            }

        }
    }
}
