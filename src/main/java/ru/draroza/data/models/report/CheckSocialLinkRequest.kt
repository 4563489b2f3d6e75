/*
 * Gson body holding a link, its social name and an optional event id.
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class CheckSocialLinkRequest(
    @SerializedName("link")
    val link: String,
    @SerializedName("social")
    val social: String,
    @SerializedName("event_id")
    val eventId: Int?
)
