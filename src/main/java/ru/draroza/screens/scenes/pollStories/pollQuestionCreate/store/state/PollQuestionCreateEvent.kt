/*
 * One-shot error events for the poll question creation screen. ShowError carries a message that
 * may be null, while each object case names one fixed failure, such as writing, converting or
 * locating a file.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state

import ru.draroza.mvi.entities.Event

sealed class PollQuestionCreateEvent : Event {
    data class ShowError(val error: String?) : PollQuestionCreateEvent()
    data object ShowWriteFileError : PollQuestionCreateEvent()
    data object ShowOptionsQuantityError : PollQuestionCreateEvent()
    data object ShowConvertFileError : PollQuestionCreateEvent()
    data object ShowLocationFileError : PollQuestionCreateEvent()
    data object ShowImageLoadingError : PollQuestionCreateEvent()
}
