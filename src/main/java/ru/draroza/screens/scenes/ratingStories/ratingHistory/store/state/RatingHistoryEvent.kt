/*
 * Holds one-off effects for the screen; the ShowError message may be null.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state

import ru.draroza.mvi.entities.Event

sealed class RatingHistoryEvent: Event {

    data class ShowError(val error: String?): RatingHistoryEvent()
}
