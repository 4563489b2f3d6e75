package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

/**
 * Ответ на запрос лимита активности
 *
 * Ответ на запрос лимита активности
 */
data class UserActivityLimit(
    @SerializedName("limit")  val limit : Int?
) : ApiError()
