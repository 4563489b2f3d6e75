/*
 * Groups a page number, a limit and a nullable query used to request chats.
 */
package ru.draroza.data.models.chats

data class ChatsRequest(
    val page: Int,
    val limit: Int,
    val query: String?
)
