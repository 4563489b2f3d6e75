/*
 * Asks the view to show a share dialog when the share button on the event details screen is
 * clicked, taking the event id from the latest state. It sends only this one-off event and emits
 * no actions back to the store.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsShareMiddleware :
    BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> {
        return actions
            .ofType(EventDetailsAction.OnShareClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                events.accept(EventDetailsEvent.ShowShareDialog(state.event?.id ?: 0))
                // never() emits nothing, so no action is produced, and the next click disposes it.
                Observable.never()
            }
    }
}
