/*
 * Converts between state and parcelable by keeping only `id`. On the way back, every other state
 * field takes its default.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.ui

import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

fun TeamDetailsState.toParcelable(): TeamDetailsStateParcelable {
    return TeamDetailsStateParcelable(id)
}

fun TeamDetailsStateParcelable.toState(): TeamDetailsState {
    return TeamDetailsState(
        id = id
    )
}
