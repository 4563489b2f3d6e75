/*
 * Holds one page of team join requests with its paging counters and a total count.
 */
package ru.draroza.data.models.teams

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class TeamJoinRequests(
        override val perPage: Int,
        override val page: Int,
        override val lastPage: Int,
        val total: Int,
        val data: List<TeamJoinRequest>
) : ApiError(), PaginationData
