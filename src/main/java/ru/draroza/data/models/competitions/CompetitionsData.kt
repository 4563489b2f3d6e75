/*
 * Holds one page of competitions, with paging counters for PaginationData, and extends ApiError.
 */
package ru.draroza.data.models.competitions

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

/**
 * Total is kept as a String, unlike the Int paging fields.
 */
data class CompetitionsData(
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int,

    val total: String,

    val data: List<Competition>
) : ApiError(), PaginationData
