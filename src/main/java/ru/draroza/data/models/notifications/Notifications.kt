/*
 * One page of notifications plus a total; the paging fields override PaginationData, and the class
 * extends ApiError.
 */
package ru.draroza.data.models.notifications

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class Notifications(
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int,
    val total: Int,
    val data: List<Notification>
) : PaginationData, ApiError()
