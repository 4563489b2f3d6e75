/*
 * One notification parsed by Gson, with text, image, link, an optional mailing and the record type
 * and id.
 */
package ru.draroza.data.models.notifications

import com.google.gson.annotations.SerializedName

import ru.draroza.data.models.media.ImageData

/**
 * isNew has no SerializedName and is a var, so Gson reads it by its Kotlin name and callers can
 * change it after parsing.
 */
data class Notification(
    var isNew: Boolean,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("image")
    val image: ImageData?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("mailing")
    val mailing: Mailing?,

    @SerializedName("type_record")
    val type: NotificationType?,

    @SerializedName("record_id")
    val recordId: Int?,

    @SerializedName("created_at")
    val createdAt: String?,
)
