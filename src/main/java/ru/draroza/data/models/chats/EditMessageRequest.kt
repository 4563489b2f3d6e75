/*
 * Names the chat and message to edit, along with the SendMessageData to apply.
 */
package ru.draroza.data.models.chats

data class EditMessageRequest(
    val chatId: Int,
    val messageId: Int,
    val sendData: SendMessageData
)
