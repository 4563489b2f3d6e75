/*
 * Response returning only the updated report's id, as an ApiError subclass.
 */
package ru.draroza.data.models.report

import ru.draroza.data.models.errors.ApiError
import ru.draroza.data.models.media.IdData

data class UpdateReportResponse(
    val report: IdData
) : ApiError()
