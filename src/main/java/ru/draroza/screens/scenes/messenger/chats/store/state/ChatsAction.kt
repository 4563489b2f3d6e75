/*
 * Actions the chat-list store receives: outcomes of a chat load, paging and refresh triggers,
 * search input and chat selection.
 */
package ru.draroza.screens.scenes.messenger.chats.store.state

import ru.draroza.data.models.chats.Chat
import ru.draroza.data.models.chats.Chats
import ru.draroza.mvi.entities.Action

sealed class ChatsAction : Action {
    /**
     * Loading, Succeed and Failed extend ChatsAction directly, so ChatsProcess groups them only by
     * their qualified names.
     */
    sealed class ChatsProcess : ChatsAction() {
        data object Loading : ChatsAction()
        data class Succeed(val items: Chats) : ChatsAction()
        data object Failed : ChatsAction()
    }

    data object OnBottomReached : ChatsAction()
    data object OnRefresh : ChatsAction()
    data object UpdateChats : ChatsAction()
    data class OnQueryChange(val query: String) : ChatsAction()
    data object OnSearchClick : ChatsAction()
    data class OnChatClick(val item: Chat) : ChatsAction()
}
