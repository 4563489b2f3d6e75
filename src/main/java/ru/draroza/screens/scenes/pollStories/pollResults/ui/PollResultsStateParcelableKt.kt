/*
 * Converts between the parcelable arguments and PollResultsState; only eventId crosses, so other
 * state fields take defaults and are dropped again.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui

import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

fun PollResultsStateParcelable.toState() = PollResultsState(
    eventId = eventId
)

fun PollResultsState.toParcelable() = PollResultsStateParcelable(
    eventId = eventId
)
