/*
 * Holds one page of team members, exposing paging counters through PaginationData along with a
 * total count.
 */
package ru.draroza.data.models.teams

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class TeamMembers(
        override val perPage: Int,
        override val page: Int,
        override val lastPage: Int,
        val total: Int,
        val data: List<TeamMember>
) : ApiError(), PaginationData
