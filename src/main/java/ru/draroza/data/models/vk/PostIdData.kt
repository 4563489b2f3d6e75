package ru.draroza.data.models.vk

import com.google.gson.annotations.SerializedName

/**
 * wall.post answers with the new post's id.
 */
data class PostIdData(
    @SerializedName("post_id")
    val id: Int
)
