/*
 * Row kinds for the chat list: loading placeholders, a paging row, and cards that each wrap one
 * chat.
 */
package ru.draroza.screens.scenes.messenger.chats.store.models

import ru.draroza.data.models.chats.Chat

sealed class ChatItem {
    data object Loading : ChatItem()
    data object Paging : ChatItem()
    data class Card(val item: Chat) : ChatItem()

    companion object {
        /**
         * Repeats the single Loading object count times, so zero yields an empty list and a
         * negative count throws.
         */
        fun makeLoadingItems(count: Int) =
            Array(count) { Loading }.toList()
    }
}
