/*
 * Declares where the similar-events screen can navigate: back, or to the details of an event
 * picked by its id.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SimilarEventsNavigation : NavigationCommand {
    data object Back : SimilarEventsNavigation()

    data class NavToEventDetails(val id: Int) : SimilarEventsNavigation()
}
