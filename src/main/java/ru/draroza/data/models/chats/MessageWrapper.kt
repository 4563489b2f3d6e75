package ru.draroza.data.models.chats

/**
 * The sent message under the JSON key "message".
 */
data class MessageWrapper(
    val message: Message
)
