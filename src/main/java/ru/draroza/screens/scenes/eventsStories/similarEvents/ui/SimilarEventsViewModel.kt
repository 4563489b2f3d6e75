/*
 * Connects the similar-events store to Cicerone navigation. When the view model is created, it
 * dispatches the Init action to the store. Navigation commands passed to handle are turned into
 * router calls that either open event details or leave the screen.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.SimilarEventsStore
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

class SimilarEventsViewModel(
    store: SimilarEventsStore,
    private val router: Router
) : BaseViewModel<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent, SimilarEventsNavigation>(store) {

    init {
        dispatch(SimilarEventsAction.Init)
    }

    /**
     * NavToEventDetails pushes the details fragment built from the command's id. Back closes the
     * current screen through exit.
     */
    override fun handle(navigationCommand: SimilarEventsNavigation) {
        when (navigationCommand) {
            is SimilarEventsNavigation.NavToEventDetails -> router.navigateTo(EventDetailsScreen(navigationCommand.id).fragment)
            is SimilarEventsNavigation.Back -> router.exit()
        }
    }

}
