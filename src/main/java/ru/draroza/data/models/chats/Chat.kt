/*
 * Describes one chat in a listing. Gson maps the snake_case JSON keys last_message, count_unread
 * and updated_at onto the camelCase properties.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.media.ImageMeta

data class Chat(
        val id: Int,
        val title: String?,
        val image: ImageMeta?,
        @SerializedName("last_message")
        val lastMessage: String?,
        @SerializedName("count_unread")
        val countUnread: Int?,
        @SerializedName("updated_at")
        val updatedAt: Date
)
