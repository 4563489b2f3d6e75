/*
 * Holds one page of rating history entries, with paging fields from PaginationData and the
 * inherited ApiError fields.
 */
package ru.draroza.data.models.ratings

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class RatingHistoryData(
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int,
    val total: Int?,
    val data: List<RatingHistory>,
) : PaginationData, ApiError()
