/*
 * Converts between the parcelable and the state. No field survives the round trip, so restoring
 * always gives a default CompetitionsState.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.ui

import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

fun CompetitionsStateParcelable.toState(): CompetitionsState {
    return CompetitionsState()
}

fun CompetitionsState.toParcelable(): CompetitionsStateParcelable {
    return CompetitionsStateParcelable
}
