/*
 * A summary entry for one user's stories, mapping fio to title and viewed to isViewed.
 */
package ru.draroza.data.models.stories

import com.google.gson.annotations.SerializedName

data class StoryHeader(
    val id: Int,
    val avatar: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("fio") val title: String,
    @SerializedName("viewed") val isViewed: Boolean
)
