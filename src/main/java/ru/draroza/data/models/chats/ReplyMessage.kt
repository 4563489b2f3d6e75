package ru.draroza.data.models.chats

import ru.draroza.data.models.user.User

/**
 * The message a reply quotes: its author and text.
 */
data class ReplyMessage(
    val id: Int,
    val text: String?,
    val owner: User?
)
