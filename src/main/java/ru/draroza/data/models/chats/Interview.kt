/*
 * Holds one interview question with its optional Answer. Gson maps the interview_id, owner_id and
 * created_at keys, and createdAt stays an unparsed string.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName

data class Interview(
        val id: Int,
        val question: String?,
        val answer: Answer?,
        @SerializedName("interview_id")
        val interviewId: Int?,
        @SerializedName("owner_id")
        val ownerId: Int?,
        @SerializedName("created_at")
        val createdAt: String?
)
