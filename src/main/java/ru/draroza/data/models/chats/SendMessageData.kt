package ru.draroza.data.models.chats

import com.google.gson.annotations.SerializedName

/**
 * Body of a sent or edited message. Attachments go only as the ids the attach endpoints returned;
 * null fields are left out of the JSON.
 */
data class SendMessageData(
    val text: String? = null,
    val answer: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("project_id")
    val projectId: Int? = null,
    @SerializedName("event_id")
    val eventId: Int? = null,
    @SerializedName("report_id")
    val reportId: Int? = null,
    @SerializedName("task_id")
    val taskId: Int? = null,
    @SerializedName("interview_id")
    val interviewId: Int? = null,
    @SerializedName("reply_message_id")
    val replyMessageId: Int? = null,
    @SerializedName("image_id")
    val imageId: Int? = null,
    @SerializedName("video_id")
    val videoId: Int? = null,
    @SerializedName("audio_id")
    val audioId: Int? = null,
    @SerializedName("doc_id")
    val docId: Int? = null,
) {
    companion object {
        /**
         * The edited message with its new text; everything else it refers to stays as it was.
         */
        fun fillEditMessage(message: Message, text: String?): SendMessageData = SendMessageData(
            text = text,
            userId = message.userId,
            projectId = message.projectId,
            eventId = message.eventId,
            reportId = message.reportId,
            taskId = message.taskId,
            interviewId = message.interviewId,
            replyMessageId = message.replyMessage?.id,
            imageId = message.image?.id,
            videoId = message.video?.id,
            audioId = message.audio?.id,
            docId = message.doc?.id,
        )
    }
}
