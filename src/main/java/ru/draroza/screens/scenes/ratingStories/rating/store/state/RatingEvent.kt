/*
 * Lists the rating screen's one-off events, where ShowError carries a possibly null message.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.state

import ru.draroza.mvi.entities.Event

sealed class RatingEvent : Event {
    data class ShowError(val error: String?) : RatingEvent()
}
