package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

/**
 * Список друзей
 *
 * @property perPage Количество на страницу
 * @property page Номер страницы
 * @property lastPage Последняя страница
 * @property total Общее количество
 * @property data Список друзей
 */
data class FriendsData(
        @SerializedName("perPage")
        override var perPage: Int,
        @SerializedName("page")
        override var page: Int,
        @SerializedName("lastPage")
        override var lastPage: Int,
        @SerializedName("total")
        var total: Int,
        @SerializedName("data")
        var data: List<Friend>
) : ApiError(), PaginationData
