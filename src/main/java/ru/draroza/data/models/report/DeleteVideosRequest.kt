/*
 * Request body holding a list of video IDs, which Gson writes under the JSON key "video_ids".
 */
package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class DeleteVideosRequest(
    @SerializedName("video_ids") val videoIds: List<Int>
)
