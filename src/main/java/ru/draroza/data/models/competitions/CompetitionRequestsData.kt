/*
 * One page of competition requests with PaginationData counters, also inheriting ApiError; total
 * is held as a string.
 */
package ru.draroza.data.models.competitions

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class CompetitionRequestsData(
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int,

    val total: String,
    val data: List<CompetitionRequest>
) : ApiError(), PaginationData
