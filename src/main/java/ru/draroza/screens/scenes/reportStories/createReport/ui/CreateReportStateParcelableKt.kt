/*
 * Converts between CreateReportState and its parcelable form by copying eventId and reportId in
 * each direction.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui

import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

fun CreateReportState.toParcelable() = CreateReportStateParcelable(eventId, reportId)
fun CreateReportStateParcelable.toState() = CreateReportState(
    eventId = eventId,
    reportId = reportId
)
