/*
 * Registers in Koin the event details store and the seventeen middlewares it is built from. Each
 * middleware is declared with factoryOf, which calls its constructor and resolves every
 * constructor argument with get, so a new constructor parameter needs only a matching definition
 * somewhere in Koin. The store factory passes each middleware by named argument, letting Koin
 * infer the type to resolve from the parameter, and takes its initial state from the caller's
 * parameters.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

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
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

/**
 * Object, so the module is built once, on first access, and every read of module returns that same
 * Module.
 */
object EventDetailsStoreModule {
    /**
     * Definitions may appear in any order: Koin resolves each get when an instance is requested,
     * not when the module is declared.
     */
    val module: Module = module {
        // factoryOf rather than a single definition, so no middleware instance is shared between
        // two stores; any field a middleware keeps lives only as long as its store.
        factoryOf(::SimilarEventsMiddleware)
        factoryOf(::EventDetailsMiddleware)
        factoryOf(::EventDetailsNavMiddleware)
        factoryOf(::EventDetailsJoinMiddleware)
        factoryOf(::EventDetailsLeaveMiddleware)
        factoryOf(::EventDetailsShareMiddleware)
        factoryOf(::EventDetailsRatingMiddleware)
        factoryOf(::EventDetailsProfileMiddleware)
        factoryOf(::SimilarEventReactionMiddleware)
        factoryOf(::EventDetailsReactionMiddleware)
        // The repost, media and similar-event middlewares come from their own packages but are
        // registered exactly like the rest.
        factoryOf(::EventDetailsVkRepostMiddleware)
        factoryOf(::EventDetailsViewMediaMiddleware)
        factoryOf(::EventDetailsRepostReportMiddleware)
        factoryOf(::EventDetailsRepostDialogMiddleware)
        factoryOf(::EventDetailsCalendarEventMiddleware)
        factoryOf(::EventDetailsCopyDescriptionMiddleware)
        factoryOf(::EventDetailsRepostingPermissionMiddleware)
        // Every request builds a new store with fresh middlewares, from the initial state the
        // caller passes as a parameter.
        factory { (initialState: EventDetailsState) ->
            EventDetailsStore(
                similarMiddleware = get(),
                eventDetailsMiddleware = get(),
                eventDetailsNavMiddleware = get(),
                eventDetailsJoinMiddleware = get(),
                eventDetailsLeaveMiddleware = get(),
                eventDetailsShareMiddleware = get(),
                eventDetailsRatingMiddleware = get(),
                eventDetailsProfileMiddleware = get(),
                similarEventReactionMiddleware = get(),
                eventDetailsReactionMiddleware = get(),
                eventDetailsVkRepostMiddleware = get(),
                eventDetailsViewMediaMiddleware = get(),
                eventDetailsRepostReportMiddleware = get(),
                eventDetailsRepostDialogMiddleware = get(),
                eventDetailsCalendarEventMiddleware = get(),
                eventDetailsCopyDescriptionMiddleware = get(),
                eventDetailsRepostingPermissionMiddleware = get(),
                schedulersProvider = get(),
                initialState = initialState
            )
        }
    }
}
