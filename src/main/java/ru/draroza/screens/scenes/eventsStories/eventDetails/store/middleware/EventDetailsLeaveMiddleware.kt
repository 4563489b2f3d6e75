/*
 * Turns a leave click into a call to leave the event whose id is in the latest state, and maps
 * each result the repository emits into a LeaveProgress action. Failures send a ShowError event
 * before the Failed action, and navigationCommands is not used. A LeaveProgress.Succeed returned
 * here is one of the triggers EventDetailsMiddleware merges to refetch the event.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsLeaveMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    /**
     * withLatestFrom pairs each click with the newest state and drops clicks that arrive before
     * any state has been emitted. switchMap then stops listening to the previous leave request
     * when a new click comes, so only the latest click's results are mapped.
     */
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnLeaveClick>()
        .withLatestFrom(states)
        .switchMap {
            val state = it.second
            // Each emission of leaveEvent is mapped on its own, so Loading followed by Actual
            // yields LeaveProgress.Loading and then Succeed or Failed.
            repository.leaveEvent(state.id).switchMap { data ->
                when (data) {
                    is ReactiveData.Loading -> {
                        Observable.just(EventDetailsAction.LeaveProgress.Loading)
                    }
                    is ReactiveData.Unavailable -> {
                        // The error event goes to the consumer at once, before the Failed action
                        // is emitted downstream.
                        events.accept(EventDetailsEvent.ShowError(data.error.message))
                        Observable.just(EventDetailsAction.LeaveProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        if (data.data.isSuccessful) {
                            Observable.just(EventDetailsAction.LeaveProgress.Succeed)
                        } else {
                            // A non-successful response still arrives as Actual, so isSuccessful
                            // decides failure here. When errorBody() is null, the safe call skips
                            // transform and ShowError receives null.
                            events.accept(EventDetailsEvent.ShowError(data.data.errorBody()?.transform()))
                            Observable.just(EventDetailsAction.LeaveProgress.Failed)
                        }
                    }
                }
            }
        }
}
