/*
 * Holds a single ShowError event whose message may be null.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.state

import ru.draroza.mvi.entities.Event

sealed class UsersRatingEvent : Event {
    data class ShowError(val error: String?) : UsersRatingEvent()
}
