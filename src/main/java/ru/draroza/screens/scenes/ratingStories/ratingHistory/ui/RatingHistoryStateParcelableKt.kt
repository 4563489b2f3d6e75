/*
 * Maps between the saved parcelable and the store state; only the userId crosses in either
 * direction, so other fields restart from their defaults.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.ui

import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

fun RatingHistoryStateParcelable.toState(): RatingHistoryState {
    return RatingHistoryState(
        userId = userId,
    )
}

fun RatingHistoryState.toParcelable(): RatingHistoryStateParcelable {
    return RatingHistoryStateParcelable(
        userId = userId,
    )
}
