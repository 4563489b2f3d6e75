/*
 * One-off screen events: an error whose message may be null, or the outcome of creating the
 * results file.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.state

import ru.draroza.mvi.entities.Event

sealed class PollResultsEvent : Event {
    data class ShowError(val error: String?) : PollResultsEvent()

    data object ShowFileCreationSuccessMessage : PollResultsEvent()

    data object ShowFileCreationError : PollResultsEvent()
}
