package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

/**
 * Друг
 *
 * @property userId Id пользователя
 * @property fio Фио друга
 * @property createdAt Дата создания заявки в друзья
 * @property avatar Аватар
 * @property rate Рейтинг
 * @property position Позиция в рейтинге
 * @property iSent Отправлял ли заявку пользователь
 * @property status Статус заявки
 */
data class Friend(
        @SerializedName("user_id")
        var userId: Int,
        @SerializedName("fio")
        var fio: String?,
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("rate")
        var rate: Double?,
        @SerializedName("position")
        var position: Int?,
        @SerializedName("i_sent")
        var iSent: Boolean?,
        @SerializedName("created_at")
        var createdAt: String?,
        @SerializedName("status")
        var status: Int?
)
