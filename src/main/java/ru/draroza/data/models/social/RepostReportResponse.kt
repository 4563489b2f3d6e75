/*
 * Gson reads the per-action outcome from the REPOST and REPORT keys, and either field stays null
 * when its key is missing.
 */
package ru.draroza.data.models.social

import com.google.gson.annotations.SerializedName

data class RepostReportResponse(
    @SerializedName("REPOST")
    val repostSuccessful: Boolean?,
    @SerializedName("REPORT")
    val reportSuccessful: Boolean?
)
