/*
 * Joins the shown event when the action button is clicked and turns the repository's ReactiveData
 * stream into JoinProgress actions for the store to reduce. Each click is paired with the latest
 * state and is dropped when the event is news or already joined. Failures produce two outputs: a
 * ShowError event for the view and a Failed action for the store. Because of switchMap, a new
 * click that passes the filter disposes of any join still in flight.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.data.network.core.ReactiveData

class EventDetailsJoinMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {
    /**
     * When state.event is null, both elvis checks give false, so the click still passes and the
     * join uses state.id.
     */
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnActionButtonClick>()
        .withLatestFrom(states)
        // Only events that are not news and not joined yet can be joined
        .filter { (_, state) ->
            !((state.event?.isNews ?: false) || (state.event?.isMember ?: false))
        }
        .switchMap { (_, state) ->
            repository.joinEvent(state.id).switchMap { pureData ->
                when (pureData) {
                    is ReactiveData.Loading -> Observable.just(EventDetailsAction.JoinProgress.Loading as EventDetailsAction)
                    is ReactiveData.Unavailable -> {
                        // The message is forwarded as it is, so ShowError may carry null if the
                        // error has no message.
                        events.accept(EventDetailsEvent.ShowError(pureData.error.message))
                        Observable.just(EventDetailsAction.JoinProgress.Failed as EventDetailsAction)
                    }
                    is ReactiveData.Actual -> {
                        // An Actual result counts as success only when the response reports
                        // isSuccessful; an unsuccessful response still arrives as Actual and is
                        // treated as a failure.
                        if (pureData.data.isSuccessful) Observable.just(EventDetailsAction.JoinProgress.Succeed as EventDetailsAction)
                        else {
                            // When errorBody() is null, the safe call skips transform and
                            // ShowError gets null.
                            events.accept(EventDetailsEvent.ShowError(pureData.data.errorBody()?.transform()))
                            Observable.just(EventDetailsAction.JoinProgress.Failed as EventDetailsAction)
                        }
                    }
                }
            }
        }
}
