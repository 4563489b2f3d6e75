/*
 * Immutable snapshot of the chat list screen, holding the activity state, page counters, search
 * query and mode, and the rows to show.
 */
package ru.draroza.screens.scenes.messenger.chats.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem

/**
 * Defaults to an in-progress state, nextPage 1, currentPage 0, an empty query with search mode
 * off, and ten Loading rows.
 */
data class ChatsState(
    val active: ActiveState = ActiveState.InProgress,
    val nextPage: Int = 1,
    val currentPage: Int = 0,
    val query: String = "",
    val isSearchMode: Boolean = false,
    val chatItems: List<ChatItem> = ChatItem.makeLoadingItems(10)
) : State
