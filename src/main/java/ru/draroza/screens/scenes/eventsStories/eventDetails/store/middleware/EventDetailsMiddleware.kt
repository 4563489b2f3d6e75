/*
 * Reloads the event shown on this screen whenever a leave or join succeeds, the current user is
 * delivered, or the receiver's eventUpdatedTrigger fires, and maps each fetch result into an
 * EventProgress action. EventDetailsProfileMiddleware answers Init with CurrentUser, so that
 * action starts the first fetch. An EventProgress.Succeed emitted here is what
 * EventDetailsRatingMiddleware waits for before loading rating users.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsMiddleware(
    private val repository: EventsRepository,
    private val receiver: EventsReceiver
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    /**
     * The four merged sources act only as triggers: their values are ignored, and only the latest
     * state's id is used. Triggers that come before any state has been emitted are lost. Because
     * of switchMap, a trigger arriving while a fetch runs stops listening to that fetch. For
     * example, a join success followed at once by an update trigger lets only the second fetch's
     * results reach the store.
     */
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = Observable
        .merge(
            actions.ofType<EventDetailsAction.LeaveProgress.Succeed>(),
            actions.ofType<EventDetailsAction.JoinProgress.Succeed>(),
            actions.ofType<EventDetailsAction.CurrentUser>(),
            receiver
                .eventUpdatedTrigger
        )
        .withLatestFrom(states)
        .switchMap {
            val state = it.second
            repository.fetchEvent(state.id).switchMap { data ->
                when (data) {
                    is ReactiveData.Loading -> {
                        Observable.just(EventDetailsAction.EventProgress.Loading)
                    }
                    is ReactiveData.Unavailable -> {
                        // Unavailable reports the error message as a side event and then emits
                        // Failed.
                        events.accept(EventDetailsEvent.ShowError(data.error.message))
                        Observable.just(EventDetailsAction.EventProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // The fetched event data is passed into Succeed unchanged.
                        Observable.just(
                            EventDetailsAction.EventProgress.Succeed(data.data)
                        )
                    }
                }
            }
        }
}
