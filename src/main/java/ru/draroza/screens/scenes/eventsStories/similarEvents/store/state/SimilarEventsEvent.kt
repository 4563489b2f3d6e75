/*
 * Declares the one-off event the similar-events screen can receive, an error carrying an optional
 * message.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.state

import ru.draroza.mvi.entities.Event

sealed class SimilarEventsEvent : Event {
    data class ShowError(val string: String?) : SimilarEventsEvent()
}
