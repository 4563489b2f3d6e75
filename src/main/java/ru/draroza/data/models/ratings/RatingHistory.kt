/*
 * Models one rating history entry: a points change with text, icon and link, optionally tied to an
 * event, a user profile and an owner record.
 */
package ru.draroza.data.models.ratings

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * SerializedName maps snake_case JSON keys, such as created_at into date; only id is declared
 * non-nullable.
 */
data class RatingHistory(
    val id: Int,
    val points: Float?,
    val text: String?,
    @SerializedName("created_at")
    val date: Date?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("event_id")
    val eventId: Int?,
    @SerializedName("event_title")
    val eventTitle: String?,
    @SerializedName("event_image_url")
    val eventImageUrl: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("profile_fio")
    val profileFio: String?,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?,
    @SerializedName("owner_record_id")
    val ownerRecordId: Int?,
)
