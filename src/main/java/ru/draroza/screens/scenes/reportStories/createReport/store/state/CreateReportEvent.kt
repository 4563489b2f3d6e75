/*
 * Lists the events the create-report store can emit. Most are argument-free objects for format,
 * size, file and empty-field warnings or errors, plus a success notice; only two variants carry
 * data.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.state

import ru.draroza.mvi.entities.Event

sealed class CreateReportEvent : Event {
    data object ShowVideoFormatError : CreateReportEvent()
    data object ShowVideoFormatWarning : CreateReportEvent()
    data object ShowVideoSizeWarning : CreateReportEvent()
    data object ShowEmptyFieldsError : CreateReportEvent()
    data object ShowCreationSuccessMessage : CreateReportEvent()
    data object ShowImageCreationError : CreateReportEvent()
    data object ShowWriteFileError : CreateReportEvent()
    data object ShowConvertFileError : CreateReportEvent()
    data object ShowLocationFileWarning : CreateReportEvent()
    /**
     * The error text is nullable, so whoever shows it must handle a missing message.
     */
    data class ShowError(val error: String?) : CreateReportEvent()
    /**
     * Carries the strings to offer in the branches dialog.
     */
    data class ShowBranchesDialog(val items: List<String>) : CreateReportEvent()
}
