package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.errors.ApiError

/**
 * Ответ на запрос статистики пользователя
 *
 * Ответ на запрос статистики пользователя
 */
data class UserActivityData(
    @SerializedName("activity")  val activity : List<UserActivity>
) : ApiError()
