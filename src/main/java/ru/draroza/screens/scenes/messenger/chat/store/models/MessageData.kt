/*
 * Holds the fields of a chat message being composed, all mutable and nullable. toSendMessageData
 * turns it into a SendMessageData. Each attachment is kept both as a Media object and as a numeric
 * id, but only the ids go into the conversion.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import ru.draroza.data.models.chats.SendMessageData
import ru.draroza.data.models.media.Media

data class MessageData(
    var text: String? = null,
    var userId: Int? = null,
    var projectId: Int? = null,
    var eventId: Int? = null,
    var reportId: Int? = null,
    var taskId: Int? = null,
    var interviewId: Int? = null,
    var answer: String? = null,
    var replyMessageId: Int? = null,
    var image: Media? = null,
    var video: Media? = null,
    var doc: Media? = null,
    var audio: Media? = null,
    var imageId: Int? = null,
    var videoId: Int? = null,
    var audioId: Int? = null,
    var docId: Int? = null,
) {
    /**
     * Copies the fields one to one. The image, video, doc and audio Media objects are left out, so
     * an attachment reaches SendMessageData only through its matching id field.
     */
    fun toSendMessageData(): SendMessageData {
        return SendMessageData(
            text = text,
            answer = answer,
            userId = userId,
            projectId = projectId,
            eventId = eventId,
            reportId = reportId,
            taskId = taskId,
            interviewId = interviewId,
            replyMessageId = replyMessageId,
            imageId = imageId,
            videoId = videoId,
            audioId = audioId,
            docId = docId
        )
    }
}
