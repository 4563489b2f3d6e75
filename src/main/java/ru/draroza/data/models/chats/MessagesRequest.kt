/*
 * Groups the chat id, page and limit for fetching a chat's messages.
 */
package ru.draroza.data.models.chats

data class MessagesRequest(
    val chatId: Int,
    val page: Int,
    val limit: Int
)
