/*
 * Converts between the parcelable argument and the screen state; only eventId crosses over, so
 * other state fields return to their defaults.
 */
@file:JvmName("TeamRatesStateParcelableKt")

package ru.draroza.screens.scenes.teamStories.teamRates.ui

import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

internal fun TeamRatesStateParcelable.toState() = TeamRatesState(
    eventId = eventId
)

internal fun TeamRatesState.toParcelable() = TeamRatesStateParcelable(
    eventId = eventId
)
