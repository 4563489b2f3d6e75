package ru.draroza.data.models.chats

/**
 * chatId goes into the path; sendData is the body.
 */
data class SendMessageRequest(
    val chatId: Int,
    val sendData: SendMessageData
)
