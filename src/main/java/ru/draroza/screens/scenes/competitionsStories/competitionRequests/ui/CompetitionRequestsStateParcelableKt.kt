/*
 * Converts between the screen state and its empty argument object. Restoring always yields a fresh
 * default state, so the page number, items and active status are not kept through the parcelable.
 */
@file:JvmName("CompetitionRequestsStateParcelableKt")

package ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui

import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

fun CompetitionRequestsStateParcelable.toState(): CompetitionRequestsState {
    return CompetitionRequestsState()
}

fun CompetitionRequestsState.toParcelable(): CompetitionRequestsStateParcelable {
    return CompetitionRequestsStateParcelable
}
