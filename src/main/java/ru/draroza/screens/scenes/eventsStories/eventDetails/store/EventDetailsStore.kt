/*
 * Assembles the event details screen's store by passing the generic Store base a new
 * EventDetailsReducer, seventeen injected middlewares, the schedulers provider and the caller's
 * initial state. The four type arguments tie together the state, the actions fed to the reducer
 * and middlewares, the one-off events and the navigation commands. The class declares no members
 * of its own, so dispatching, threading and how middlewares respond to actions are inherited from
 * Store and defined in the middleware classes.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsCalendarEventMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsCopyDescriptionMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsJoinMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsLeaveMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsNavMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsProfileMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsRatingMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsReactionMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.EventDetailsShareMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.media.EventDetailsViewMediaMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost.EventDetailsRepostDialogMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost.EventDetailsRepostReportMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost.EventDetailsRepostingPermissionMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.repost.EventDetailsVkRepostMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.similarEvent.SimilarEventReactionMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.similarEvent.SimilarEventsMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

/**
 * Every middleware is a required constructor parameter, so whoever builds the store must supply
 * all seventeen plus the initial state. The reducer is not injected: each store creates its own
 * EventDetailsReducer, which holds no fields, so one instance per store is enough. The middlewares
 * go into setOf, which keeps the listed order and drops any entry equal to an earlier one. The set
 * lists eventDetailsReactionMiddleware before similarEventReactionMiddleware, the reverse of their
 * parameter order.
 */
class EventDetailsStore(
    similarMiddleware: SimilarEventsMiddleware,
    eventDetailsMiddleware: EventDetailsMiddleware,
    eventDetailsNavMiddleware: EventDetailsNavMiddleware,
    eventDetailsJoinMiddleware: EventDetailsJoinMiddleware,
    eventDetailsLeaveMiddleware: EventDetailsLeaveMiddleware,
    eventDetailsShareMiddleware: EventDetailsShareMiddleware,
    eventDetailsRatingMiddleware: EventDetailsRatingMiddleware,
    eventDetailsProfileMiddleware: EventDetailsProfileMiddleware,
    similarEventReactionMiddleware: SimilarEventReactionMiddleware,
    eventDetailsReactionMiddleware: EventDetailsReactionMiddleware,
    eventDetailsVkRepostMiddleware: EventDetailsVkRepostMiddleware,
    eventDetailsViewMediaMiddleware: EventDetailsViewMediaMiddleware,
    eventDetailsRepostReportMiddleware: EventDetailsRepostReportMiddleware,
    eventDetailsRepostDialogMiddleware: EventDetailsRepostDialogMiddleware,
    eventDetailsCalendarEventMiddleware: EventDetailsCalendarEventMiddleware,
    eventDetailsCopyDescriptionMiddleware: EventDetailsCopyDescriptionMiddleware,
    eventDetailsRepostingPermissionMiddleware: EventDetailsRepostingPermissionMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: EventDetailsState
) : Store<
    EventDetailsState,
    EventDetailsAction,
    EventDetailsEvent,
    EventDetailsNavigation
    >(
    schedulersProvider = schedulersProvider,
    reducer = EventDetailsReducer(),
    middlewares = setOf(
        similarMiddleware,
        eventDetailsMiddleware,
        eventDetailsNavMiddleware,
        eventDetailsJoinMiddleware,
        eventDetailsLeaveMiddleware,
        eventDetailsShareMiddleware,
        eventDetailsRatingMiddleware,
        eventDetailsProfileMiddleware,
        eventDetailsReactionMiddleware,
        similarEventReactionMiddleware,
        eventDetailsVkRepostMiddleware,
        eventDetailsViewMediaMiddleware,
        eventDetailsRepostReportMiddleware,
        eventDetailsRepostDialogMiddleware,
        eventDetailsCalendarEventMiddleware,
        eventDetailsCopyDescriptionMiddleware,
        eventDetailsRepostingPermissionMiddleware
    ),
    initialState = initialState
)
