/*
 * Models one chat message parsed from JSON, with snake_case keys mapped to camelCase properties
 * through SerializedName. Inheriting from ApiError lets the same type be treated as an ApiError
 * wherever responses are handled. A message may carry text, an owner, a reply, an interview, an
 * event and several kinds of media, together with ids that link it to other records.
 */
package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.draroza.data.models.errors.ApiError
import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.models.user.User

/**
 * Only id and createdAt are non-nullable, so every attachment, link id and the reply may be absent
 * in any combination.
 */
data class Message(
    val id: Int,
    val text: String?,
    val owner: User?,
    val interview: Interview?,
    val event: EventShort?,

    val image: ImageData?,
    val video: VideoData?,
    val audio: AudioData?,
    val doc: DocumentData?,
    @SerializedName("owner_id")
    val ownerId: Int?,
    @SerializedName("chat_id")
    val chatId: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("event_id")
    val eventId: Int?,
    @SerializedName("report_id")
    val reportId: Int?,
    @SerializedName("task_id")
    val taskId: Int?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("interview_id")
    val interviewId: Int?,
    @SerializedName("is_hide")
    val isHide: Boolean?,
    @SerializedName("reply_message")
    val replyMessage: ReplyMessage?
) : ApiError()
