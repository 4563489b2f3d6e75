/*
 * Response body wrapping one Report, as an ApiError subclass.
 */
package ru.draroza.data.models.report

import ru.draroza.data.models.errors.ApiError

data class ReportWrapper(
    val report: Report
) : ApiError()
