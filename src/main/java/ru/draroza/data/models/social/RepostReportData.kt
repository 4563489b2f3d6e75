/*
 * Gson payload for one repost report, where each field is written under its snake_case JSON name
 * through @SerializedName.
 */
package ru.draroza.data.models.social

import com.google.gson.annotations.SerializedName

class RepostReportData(
    @SerializedName("channel_type")
    val channelType: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("repost_url")
    val repostUrl: String,
    @SerializedName("repost_id")
    val repostId: Int
)
