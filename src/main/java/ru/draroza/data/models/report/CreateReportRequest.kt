/*
 * Pairs an event id with the report data to create.
 */
package ru.draroza.data.models.report

data class CreateReportRequest(
    val eventId: Int,
    val data: CreateReportData
)
