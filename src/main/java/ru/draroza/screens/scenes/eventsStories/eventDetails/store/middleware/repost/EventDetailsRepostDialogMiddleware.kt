/*
 * Turns an action-button click on a news event into navigation to the repost dialog, passing the
 * event's report rate; it emits no actions back into the store.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsRepostDialogMiddleware
    : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>,
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.OnActionButtonClick>()
        .withLatestFrom(states)
        .filter { it.second.event?.isNews == true }
        .switchMap {
            // Navigation is sent as a side effect, and a missing event or rate passes 0. Clicks
            // that arrive before any state has been emitted are dropped by withLatestFrom.
            navigationCommands.accept(
                EventDetailsNavigation.NavToRepostNewsDialog(it.second.event?.rateReport ?: 0)
            )

            // Emits nothing and never completes, so no action reaches the store; switchMap
            // disposes it on the next click.
            Observable.never()
        }
}
