/*
 * Holds one page of rated users with paging fields, plus a single RatingUser read from the
 * data_last key into dataLast, outside the data list.
 */
package ru.draroza.data.models.ratings

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

data class RatingUsers(
    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int,
    val total: Int?,
    val data: List<RatingUser>,
    @SerializedName("data_last")
    val dataLast: RatingUser?,
) : PaginationData, ApiError()
