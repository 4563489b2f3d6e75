/*
 * Loads the home event list whenever filters are selected, the bottom is reached, the list is
 * refreshed or the screen initialises. Each such action is paired with the latest state, and a
 * request is built from that state's filters and next page. Fetch results become EventProgress
 * actions, with a ShowError event on failure. A second branch hands selected filters to the
 * filters receiver and emits nothing. Because of withLatestFrom, an action that arrives before
 * states has emitted anything is dropped.
 */
package ru.draroza.screens.scenes.home.store.middleware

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
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeAction.EventProgress
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

class HomeMiddleware(
    private val repository: EventsRepository,
    private val profileRepository: ProfileRepository,
    private val filtersReceiver: FiltersReceiver
) :
    BaseMiddleware<HomeState, HomeAction, HomeEvent, HomeNavigation>() {

    override fun bind(
        states: Observable<HomeState>,
        actions: Observable<HomeAction>,
        events: Consumer<HomeEvent>,
        navigationCommands: Consumer<HomeNavigation>
    ): Observable<HomeAction> {
        return Observable.merge(
            Observable.merge(
                actions.ofType(HomeAction.OnFiltersSelected::class.java),
                actions.ofType(HomeAction.OnBottomReached::class.java),
                actions.ofType(HomeAction.OnRefresh::class.java),
                actions.ofType(HomeAction.Init::class.java)
            ).withLatestFrom(states)
                .distinctUntilChanged { previous, current ->
                    if (current.first is HomeAction.OnBottomReached) {
                        // A bottom-reached trigger is dropped when its nextPage equals that of the
                        // trigger just before it. For example, two OnBottomReached actions that
                        // both see nextPage 2 cause only one fetch.
                        previous.second.nextPage == current.second.nextPage
                    } else {
                        // Filter, refresh and init actions always pass, even when repeated.
                        false
                    }
                }
                .switchMap { currentState ->
                    val state = currentState.second
                    // switchMap cancels an in-flight fetch when a newer trigger arrives, so only
                    // the latest request's results reach the store.
                    val requestParams = makeRequestParams(state)

                    repository.fetchEvents(
                        request = requestParams
                    ).switchMap { response ->
                        when (response) {
                            is ReactiveData.Loading -> Observable.just(EventProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // ShowError is sent as a side effect before Failed, so the failure
                                // message is not carried in the action.
                                events.accept(HomeEvent.ShowError(response.error.message))

                                Observable.just(EventProgress.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just(EventProgress.Succeed(response.data))
                        }
                    }
                },
            actions.ofType(HomeAction.OnFiltersSelected::class.java)
                .switchMap { action ->
                    filtersReceiver.onReceiveHome(action.filters)

                    // The switchMap exists only for the receiver call; never() keeps this branch
                    // from adding any action.
                    Observable.never()
                }
        )
    }

    /**
     * Checks run in order and later ones override earlier ones. EVENTS_FEDERAL marks federal with
     * -1, which becomes type "federal". EVENTS_REGIONAL replaces that with the user's region id,
     * which becomes type "regional". EVENTS_LOCAL sets regionId and clears federal, giving no
     * type. So FEDERAL plus LOCAL sends only the user's regionId.
     */
    private fun makeRequestParams(state: HomeState): EventsRequest {
        var regionId: Int? = null
        var federal: Int? = null
        state.homeFilters[FilterGroup.TERRITORIALLY]?.let { groups ->
            if (groups.contains(FilterElementType.EVENTS_FEDERAL)) federal = -1
            if (groups.contains(FilterElementType.EVENTS_REGIONAL)) federal =
                profileRepository.currentUser.profile.regionId
            if (groups.contains(FilterElementType.EVENTS_LOCAL)) {
                regionId = profileRepository.currentUser.profile.regionId
                federal = null
            }
        }
        // Null fields mean the filter group did not select that option.
        var time: String? = null
        var new: Boolean? = null
        var myEvents: Boolean? = null
        state.homeFilters[FilterGroup.EVENTS]?.let { groups ->
            if (groups.contains(FilterElementType.EVENTS_PARTICIPATING)) myEvents = true
            if (groups.contains(FilterElementType.EVENTS_NEW)) new = true
            // When both ACTIVE and PAST are selected, PAST wins because it is checked last.
            if (groups.contains(FilterElementType.EVENTS_ACTIVE)) time = "active"
            if (groups.contains(FilterElementType.EVENTS_PAST)) time = "past"
        }
        // Page size is fixed at 20.
        return EventsRequest.create(
            page = state.nextPage,
            limit = 20,
            regionId = regionId,
            date = time,
            type = federal?.let { if (it == -1) "federal" else "regional" },
            isNew = new,
            isMember = myEvents
        )
    }
}
