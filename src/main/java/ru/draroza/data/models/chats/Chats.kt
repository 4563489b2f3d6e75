/*
 * Holds one page of chats and their total, implementing PaginationData's perPage, page and
 * lastPage and extending ApiError.
 */
package ru.draroza.data.models.chats

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class Chats(
        val total: Int,
        val data: List<Chat>,
        override val perPage: Int,
        override val page: Int,
        override val lastPage: Int
): ApiError(), PaginationData
