/*
 * Turns load requests for the similar-events screen into a stream of progress actions. Init,
 * OnRefresh and OnBottomReached are paired with the latest state, and that state supplies the
 * page, city, region and the event to leave out. Each repository emission becomes one Loading,
 * Failed or Succeed action, and a failure also sends a ShowError event through the events
 * consumer. A new trigger replaces the fetch that is still running.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventDateType
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

/**
 * The repository is the only data source, and its fetchEvents stream drives every progress action
 * this class emits.
 */
class SimilarEventsMiddleware(private val repository: EventsRepository) :
    BaseMiddleware<SimilarEventsState, SimilarEventsAction,
            SimilarEventsEvent, SimilarEventsNavigation>() {

    override fun bind(states: Observable<SimilarEventsState>,
                      actions: Observable<SimilarEventsAction>,
                      events: Consumer<SimilarEventsEvent>,
                      navigationCommands: Consumer<SimilarEventsNavigation>): Observable<SimilarEventsAction> {

        // Init, OnRefresh and OnBottomReached each trigger a load with the latest state. An action
        // that arrives before any state has been emitted is dropped by withLatestFrom.
        return Observable.merge(
            actions.ofType(SimilarEventsAction.Init::class.java),
            actions.ofType(SimilarEventsAction.OnRefresh::class.java),
            actions.ofType(SimilarEventsAction.OnBottomReached::class.java))
            .withLatestFrom(states)
            // skip a repeated bottom-reached while the next page is still the same
            .distinctUntilChanged { prev, curr ->
                when (curr.first) {
                    is SimilarEventsAction.OnBottomReached -> {
                        // The comparison is with the previous trigger of either kind, so a
                        // bottom-reached right after Init with the same nextPage is also skipped.
                        // Init and OnRefresh always pass.
                        prev.second.nextPage == curr.second.nextPage
                    }
                    else -> false
                }
            }
            .switchMap { pair ->
                val state = pair.second
                // The date filter is fixed to ACTIVE's title. A null regionId becomes -1, so a
                // state with regionId = null requests regionId -1.
                val request = EventsRequest.create(
                        page = state.nextPage,
                        cityId = state.cityId,
                        date = EventDateType.ACTIVE.title,
                        regionId = state.regionId ?: -1
                )
                // Each response maps to exactly one action. Because the outer switchMap
                // unsubscribes from this stream when a new trigger arrives, late responses from an
                // older request are dropped.
                repository.fetchEvents(request).switchMap { response ->
                    when (response) {
                        is ReactiveData.Loading -> Observable.just(SimilarEventsAction.EventProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error is pushed as a one-off event before the Failed action is
                            // returned, so the screen is told about it even though the state only
                            // records the failure.
                            events.accept(SimilarEventsEvent.ShowError(response.error.message))
                            Observable.just(SimilarEventsAction.EventProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // copy keeps the page's other fields and replaces only the list. For
                            // example, ids [5, 7, 9] with eventId 7 become [5, 9], so the event
                            // being viewed never shows up among its own similar events.
                            val nextEventsList = response.data.copy(
                                    data = response.data.data.filter {
                                        it.id != state.eventId
                                    }
                            )
                            Observable.just(SimilarEventsAction.EventProgress.Succeed(nextEventsList))
                        }
                    }
                }
            }
    }
}
