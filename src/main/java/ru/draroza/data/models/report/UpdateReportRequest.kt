/*
 * Request pairing an existing report's id with replacement CreateReportData.
 */
package ru.draroza.data.models.report

data class UpdateReportRequest(
    val reportId: Int,
    val data: CreateReportData
)
