/*
 * Turns the actions that change which rating page is needed (screen start, reaching the bottom,
 * filter changes and period clicks) into repository fetches, and maps each fetch emission back
 * into RatingProgress actions for the store. Each trigger action is paired with the latest state,
 * repeats are filtered out, and a TeamsRatingRequest is built from the state's page and filters.
 * Fetch errors also go to the event consumer, so the screen can show the message.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.extensions.getDateString
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.teams.TeamsRatingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

class TeamRatesMiddleware(private val repository: TeamsRepository) : BaseMiddleware<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation>()
{
    override fun bind(states: Observable<TeamRatesState>,
                      actions: Observable<TeamRatesAction>,
                      events: Consumer<TeamRatesEvent>,
                      navigationCommands: Consumer<TeamRatesNavigation>): Observable<TeamRatesAction>
    {
        // Only these four action types start a fetch. Any other action is ignored here.
        return Observable.merge(
                actions.ofType(TeamRatesAction.Init::class.java),
                actions.ofType(TeamRatesAction.OnBottomReached::class.java),
                actions.ofType(TeamRatesAction.OnFiltersChange::class.java),
                actions.ofType(TeamRatesAction.OnPeriodClick::class.java)
        )
                .withLatestFrom(states)
                .distinctUntilChanged { prev, curr ->
                    when (curr.first) {
                        is TeamRatesAction.OnBottomReached -> prev.second.nextPage == curr.second.nextPage
                        is TeamRatesAction.OnPeriodClick -> prev.second.filters[FilterGroup.BY_PERIOD] == curr.second.filters[FilterGroup.BY_PERIOD]
                        else -> false
                    }
                }
                .switchMap { (_, state) ->
                    val request = createRequest(state)
                    repository
                            .fetchRating(request)
                            .switchMap {
                                // Each repository emission becomes exactly one RatingProgress
                                // action.
                                when (it)
                                {
                                    is ReactiveData.Actual -> {
                                        Observable.just(TeamRatesAction.RatingProgress.Succeed(it.data))
                                    }
                                    is ReactiveData.Unavailable -> {
                                        // The message goes out as a side effect before Failed is
                                        // emitted. The screen gets the text through events, not
                                        // through state.
                                        events.accept(TeamRatesEvent.ShowError(it.error.message))
                                        Observable.just(TeamRatesAction.RatingProgress.Failed)
                                    }
                                    is ReactiveData.Loading -> {
                                        Observable.just(TeamRatesAction.RatingProgress.Loading)
                                    }
                                }
                            }
                }
    }

    /**
     * Uses only the first selected value in each filter group. An eventId of 0 means no sport
     * center and is sent as null. A missing territorial filter becomes an empty group id, while
     * missing event or period filters stay null.
     */
    private fun createRequest(state: TeamRatesState): TeamsRatingRequest
    {
        val sportCenterId = if (state.eventId == 0) null else state.eventId
        val groupId = state.filters[FilterGroup.TERRITORIALLY]?.firstOrNull()?.value ?: ""
        val sportKindId = state.filters[FilterGroup.BY_EVENTS]?.firstOrNull()?.value
        val period = state.filters[FilterGroup.BY_PERIOD]?.firstOrNull()?.getDateString()
        return TeamsRatingRequest(state.nextPage,
                                  groupId,
                                  null,
                                  null,
                                  null,
                                  period,
                                  sportKindId,
                                  sportCenterId,
                                  false)
    }
}
