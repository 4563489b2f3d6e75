/*
 * Holds one page of EventShort items with its paging numbers, and also carries ApiError fields.
 */
package ru.draroza.data.models.events

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class Events(
    val total: String,
    val data: List<EventShort>,
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int
) : ApiError(), PaginationData {

    companion object {
        /**
         * Builds a page with no items and every paging number at zero.
         */
        fun makeEmptyList() = Events("", listOf(), 0, 0, 0)
    }
}
