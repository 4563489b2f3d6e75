/*
 * Adds lastId to the chat id, page and limit that MessagesRequest carries.
 */
package ru.draroza.data.models.chats

data class NewMessagesRequest(
    val chatId: Int,
    val lastId:Int,
    val page: Int,
    val limit: Int
)
