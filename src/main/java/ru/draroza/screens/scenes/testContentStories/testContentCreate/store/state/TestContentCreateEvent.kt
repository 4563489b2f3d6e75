/*
 * Defines one-shot signals for the UI: a general error with nullable text, fixed validation,
 * image, file-convert and file-write errors, and a request to open the image picker.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state

import ru.draroza.mvi.entities.Event

sealed class TestContentCreateEvent : Event {

    data class ShowError(
        val error: String?
    ) : TestContentCreateEvent()

    data object ShowValidationError : TestContentCreateEvent()

    data object ShowImageError : TestContentCreateEvent()

    data object ShowConvertFileError : TestContentCreateEvent()

    data object ShowWriteFileError : TestContentCreateEvent()

    data object ShowImagePickerDialog : TestContentCreateEvent()
}
