/*
 * Identifies one message to delete by its chat id and message id.
 */
package ru.draroza.data.models.chats

data class DeleteMessageRequest(
        val chatId: Int,
        val messageId: Int
)
