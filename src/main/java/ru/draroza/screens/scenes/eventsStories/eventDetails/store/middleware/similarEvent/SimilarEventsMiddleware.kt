/*
 * Loads similar events once the main event has loaded. Each EventProgress.Succeed action is paired
 * with the latest state, and active events for the same region and city are requested through the
 * repository. Loading, Unavailable and Actual results become SimilarEventProgress actions. On
 * success, the current event is removed from the list before the list is emitted.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.similarEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventDateType
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class SimilarEventsMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<out EventDetailsAction> {
        val onGetEvents = actions.ofType(EventDetailsAction.EventProgress.Succeed::class.java)
        // switchMap cancels a fetch still in flight when another Succeed action arrives.
        val onEventLoaded = onGetEvents.withLatestFrom(states).switchMap { (action, state) ->
            val event = state.event
            // With no event or no regionId, -1 is sent as the region.
            val regionId = event?.regionId ?: -1
            // Only the first page of two items is requested, so if the current event is among them
            // at most one other remains.
            val eventsRequst = EventsRequest.create(
                page = 1,
                limit = 2,
                date = EventDateType.ACTIVE.title,
                regionId = regionId,
                cityId = event?.cityId
            )
            repository.fetchEvents(eventsRequst).switchMap {
                when (it) {
                    is ReactiveData.Loading -> Observable.just(EventDetailsAction.SimilarEventProgress.Loading)
                    is ReactiveData.Unavailable -> {
                        // The error message goes out as a side event, and Failed is returned as
                        // the action.
                        events.accept(EventDetailsEvent.ShowError(it.error.message))
                        Observable.just(EventDetailsAction.SimilarEventProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // The current event is dropped from the list, so the total shrinks by one
                        val total = it.data.total.toIntOrNull()?.minus(1)?.toString() ?: ""
                        val eventsData = it.data.data.toMutableList()
                        // When event is null, nothing is removed from the copied list.
                        eventsData.removeIf { item -> event != null && item.id == event.id }
                        // For example, total "12" becomes "11", and a non-numeric total becomes an
                        // empty string.
                        Observable.just(EventDetailsAction.SimilarEventProgress.Succeed(
                            events = it.data.copy(total = total, data = eventsData)
                        ))
                    }
                }

            }
        }


        return onEventLoaded
    }
}
