/*
 * Wraps a chat message as the current user's own or someone else's, and adds a Paging placeholder
 * entry.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import ru.draroza.data.models.chats.Message

sealed class MessageItem {
    data class Mine(val item: Message) : MessageItem()
    data class Alien(val item: Message) : MessageItem()
    data object Paging : MessageItem()

    companion object {
        fun from(message: Message, userId: Int): MessageItem =
            when (userId) {
                // Equal ids give Mine. Any other owner, such as userId 5 against ownerId 7, gives
                // Alien.
                message.ownerId -> Mine(message)
                else -> Alien(message)
            }
    }
}
