/*
 * Wraps the report data with eventId, which has no @SerializedName and so keeps its Kotlin name.
 */
package ru.draroza.data.models.social

data class RepostReportRequest(
    val data: RepostReportData,
    val eventId: Int
)
