/*
 * Answers each Init action with a CurrentUser action carrying the profile repository's current
 * user. That CurrentUser is one of the triggers EventDetailsMiddleware uses to fetch the event, so
 * it drives the screen's first load. No state, events or navigation commands are used.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsProfileMiddleware(
    private val repository: ProfileRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    /**
     * Each Init yields exactly one CurrentUser. A repeated Init reads currentUser again, so a user
     * that changed in between is picked up.
     */
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.Init>()
        .switchMap {
            // currentUser is read synchronously here, on whatever thread delivers Init.
            Observable.just(EventDetailsAction.CurrentUser(user = repository.currentUser))
        }
}
