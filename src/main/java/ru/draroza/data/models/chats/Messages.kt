/*
 * Holds one page of a chat's messages together with the chat's title, moderator flag and member
 * count.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.base.PaginationData
import ru.draroza.data.models.errors.ApiError

/**
 * perPage, page and lastPage implement PaginationData.
 */
data class Messages(
    val total: Int,
    val data: List<Message>,

    @SerializedName("chat_title")
    val chatTitle: String?,
    @SerializedName("is_moderator")
    val isModerator: Boolean?,

    @SerializedName("count_member")
    val countMember: Int?,

    override val perPage: Int,
    override val page: Int,
    override val lastPage: Int
) : ApiError(), PaginationData
