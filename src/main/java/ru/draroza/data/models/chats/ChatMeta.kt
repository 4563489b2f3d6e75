/*
 * Carries a chat's member count, image and title from the JSON keys count_member, image and title,
 * and every field is nullable.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.media.ImageMeta

data class ChatMeta(
        @SerializedName("count_member")
        val countMember: Int?,
        @SerializedName("image")
        val image: ImageMeta?,
        @SerializedName("title")
        val title: String?
)
