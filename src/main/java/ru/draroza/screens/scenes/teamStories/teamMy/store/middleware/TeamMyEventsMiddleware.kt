/*
 * Loads the event list for the team screen and passes filter choices on. When team members finish
 * loading or the user picks filters, the latest screen state becomes an events request. The
 * repository's progress is mapped to EventsProgress actions, and a failure is also raised as a
 * ShowError event. A second stream hands the selected filters to the filters receiver without
 * emitting any action. The first load waits for TeamMembersProgress.Succeed from
 * TeamMyMembersMiddleware.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.filters.FiltersReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

class TeamMyEventsMiddleware(private val repository: EventsRepository,
                             private val profileRepository: ProfileRepository,
                             private val filtersReceiver: FiltersReceiver)
    : BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {

    override fun bind(states: Observable<TeamMyState>,
                      actions: Observable<TeamMyAction>,
                      events: Consumer<TeamMyEvent>,
                      navigationCommands: Consumer<TeamMyNavigation>): Observable<TeamMyAction> {
        // withLatestFrom drops any trigger that arrives before a state has been emitted. switchMap
        // disposes a fetch still running when a newer trigger comes, so only the latest request's
        // results reach the store.
        val success = Observable.merge(actions.ofType(TeamMyAction.TeamMembersProgress.Succeed::class.java),
                actions.ofType(TeamMyAction.OnFiltersSelected::class.java))
                .withLatestFrom(states)
                .switchMap { state ->
                    repository.fetchEvents(makeRequestParams(state.second))
                            .switchMap {
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(TeamMyAction.EventsProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        // The message goes out as a one-off event, and the Failed
                                        // action is still returned so the store sees the outcome.
                                        events.accept(TeamMyEvent.ShowError(it.error.message))
                                        Observable.just(TeamMyAction.EventsProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> Observable.just(TeamMyAction.EventsProgress.Succeed(it.data))
                                }
                            }
                }
        val filter = actions.ofType(TeamMyAction.OnFiltersSelected::class.java)
                .switchMap {
                    filtersReceiver.onReceiveTeam(it.filters)
                    // never() keeps this branch from emitting actions; it exists only for its side
                    // effect on the filters receiver.
                    Observable.never<TeamMyAction>()
                }
        return Observable.merge(success, filter)
    }

    /**
     * Builds a first-page request for up to 1000 events; a filter group missing from eventFilters
     * leaves its parameters at their defaults.
     */
    private fun makeRequestParams(state: TeamMyState): EventsRequest {
        val terr = state.eventFilters[FilterGroup.TERRITORIALLY]?.let {
            var terr: Int? = null
            if (it.contains(FilterElementType.EVENTS_FEDERAL)) {
                terr = -1
            }
            // This is checked after the federal flag, so when both are selected the user's region
            // id wins; with neither, regionId stays null.
            if (it.contains(FilterElementType.EVENTS_REGIONAL)) {
                terr = profileRepository.currentUser.profile.regionId
            }
            terr
        }
        var sortStatusKey: Boolean? = null
        var sortAccess: String? = null
        var sortExpired = false
        var sortInTeam = false
        state.eventFilters[FilterGroup.EVENTS]?.let {
            if (it.contains(FilterElementType.EVENTS_NEW)) {
                sortStatusKey = true
            }
            if (it.contains(FilterElementType.EVENTS_ACTIVE)) {
                sortAccess = "active"
            }
            if (it.contains(FilterElementType.EVENTS_PAST)) {
                sortAccess = "past"
            }
            // Active and past cancel each other out: {EVENTS_ACTIVE, EVENTS_PAST, EVENTS_NEW}
            // gives date = null and isNew = true.
            if (it.contains(FilterElementType.EVENTS_PAST) && it.contains(FilterElementType.EVENTS_ACTIVE)) {
                sortAccess = null
            }
            sortInTeam = it.contains(FilterElementType.EVENTS_INSIDE_TEAM)
            sortExpired = it.contains(FilterElementType.EVENTS_TEAM_PARTICIPATE)
        }
        return EventsRequest.create(page = 1, limit = 1000, date = sortAccess, regionId = terr, isNew = sortStatusKey,
                isProjectParticipate = sortExpired, isInsideProject = sortInTeam)
    }
}
