/*
 * Converts between the full state and its parcelable form. A round trip keeps only eventId, and
 * every other field returns to its UsersRatingState default.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui

import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

fun UsersRatingStateParcelable.toState() = UsersRatingState(eventId = eventId)

fun UsersRatingState.toParcelable() = UsersRatingStateParcelable(eventId = eventId)
