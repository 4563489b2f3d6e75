/*
 * One-off poll-screen events; the ShowError message is nullable, so handlers must accept null.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.state

import ru.draroza.mvi.entities.Event

sealed class PollEvent : Event {
    data class ShowError(val error: String?) : PollEvent()
    data object ShowEmptyAnswersError : PollEvent()
    data object ShowSuccessMessage : PollEvent()
}
