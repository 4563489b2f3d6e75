/*
 * Copies the event description on a copy-description click. It reads the description from the
 * latest state's descriptionViewState and sends it to the view as a CopyToClipBoard event. Like
 * the other side-effect middlewares, it returns no actions to the store.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsCopyDescriptionMiddleware : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnCopyDescriptionClick>()
        .withLatestFrom(states)
        .switchMap { (_, state) ->
            val text = state.descriptionViewState.description

            // The text is sent exactly as the state holds it, with no check for empty text.
            events.accept(EventDetailsEvent.CopyToClipBoard(text))
            // This inner stream never emits or completes, and switchMap disposes of it on the next
            // click, so repeated clicks do not pile up subscriptions.
            Observable.never<EventDetailsAction>()
        }
}
