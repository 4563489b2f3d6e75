/*
 * Converts between the marker and RatingState; only a default RatingState comes back, so no state
 * values survive.
 */
@file:JvmName("RatingStateParcelableKt")

package ru.draroza.screens.scenes.ratingStories.rating.ui

import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState

fun RatingStateParcelable.toState() = RatingState()

fun RatingState.toParcelable() = RatingStateParcelable
