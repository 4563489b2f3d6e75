/*
 * Turns a calendar button click into a one-off event carrying an ACTION_EDIT intent prefilled from
 * the loaded event, so the view layer can open a calendar editor. Each click is paired with the
 * latest state, and nothing is sent while the state holds no event. No action ever reaches the
 * store: every click maps to Observable.never, and switchMap drops the previous never-ending inner
 * stream on the next click.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import android.content.Intent
import android.provider.CalendarContract
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsCalendarEventMiddleware : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnCalendarClick>()
        .withLatestFrom(states)
        .switchMap { (_, state) ->
            state.event?.let { event ->
                // Builds an intent that opens the calendar editor prefilled with the event
                val intent = Intent(Intent.ACTION_EDIT).apply {
                    // This item MIME type, together with ACTION_EDIT, asks for an editor for a
                    // single calendar event rather than a list of events.
                    type = "vnd.android.cursor.item/event"
                    putExtra(CalendarContract.Events.TITLE, event.title)
                    // The custom app URI is built from the event id, so the calendar entry can
                    // point back to this event.
                    putExtra(
                        CalendarContract.Events.CUSTOM_APP_URI,
                        "https://events-app.example/event/${event.id}"
                    )
                    putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                    // Location, begin and end time are added only when present; any that are null
                    // are left out of the intent.
                    event.address?.let {
                        putExtra(CalendarContract.Events.EVENT_LOCATION, it)
                    }
                    event.datetime?.time?.let {
                        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it)
                    }
                    event.datetimeEnd?.time?.let {
                        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it)
                    }
                }
                // The event is sent synchronously inside switchMap, on the thread that emitted the
                // click.
                events.accept(EventDetailsEvent.SendCalendarEvent(intent))
            }
            // This is returned whether or not an event existed.
            Observable.never<EventDetailsAction>()
        }
}
