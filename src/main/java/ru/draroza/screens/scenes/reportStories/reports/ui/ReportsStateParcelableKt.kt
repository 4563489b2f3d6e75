/*
 * Converts between ReportsState and its parcelable form by copying eventId and reportId. A round
 * trip through both functions keeps exactly these two ids.
 */
@file:JvmName("ReportsStateParcelableKt")

package ru.draroza.screens.scenes.reportStories.reports.ui

import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

@Suppress("DuplicatedCode")
fun ReportsState.toParcelable(): ReportsStateParcelable = ReportsStateParcelable(
    eventId = eventId,
    reportId = reportId
)

@Suppress("DuplicatedCode")
fun ReportsStateParcelable.toState(): ReportsState = ReportsState(
    eventId = eventId,
    reportId = reportId
)
