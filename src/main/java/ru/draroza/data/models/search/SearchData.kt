/*
 * Search results grouped by kind, where any group may be null and users come back as SearchUser.
 */
package ru.draroza.data.models.search

import ru.draroza.data.models.errors.ApiError

data class SearchData(
    val project: List<SearchDataItem>?,
    val event: List<SearchDataItem>?,
    val report: List<SearchDataItem>?,
    val user: List<SearchUser>?
) : ApiError()
