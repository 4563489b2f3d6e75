/*
 * Full story content for one user: its title comes from the fio key, and it holds the user's story
 * items.
 */
package ru.draroza.data.models.stories

import com.google.gson.annotations.SerializedName

data class StoryContent(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("fio") val title: String,
    val avatar: String,
    val contents: List<Story>
)
