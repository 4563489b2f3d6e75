/*
 * Computes the next ChatsState for each chats-list action. Update and refresh reset paging to page
 * 1 and show ten loading placeholders. A query change resets only the page counter. Page loading
 * adds a trailing Paging marker, failure removes it, and success converts the fetched chats to
 * cards that replace or extend the list.
 */
package ru.draroza.screens.scenes.messenger.chats.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.chats.Chats
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsAction
import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

internal class ChatsReducer : Reducer<ChatsState, ChatsAction> {
    override fun reduce(action: ChatsAction, state: ChatsState): ChatsState {
        // Starting from the incoming state means actions that match no branch, including those
        // handled by the else branch, return the state unchanged.
        var result = state
        when (action) {
            //1 update
            is ChatsAction.UpdateChats -> {
                result = state.copy(nextPage = 1, chatItems = ChatItem.makeLoadingItems(10))
            }
            //2 on refresh
            ChatsAction.OnRefresh -> {
                result = state.copy(nextPage = 1, chatItems = ChatItem.makeLoadingItems(10))
            }
            //3 on query change
            is ChatsAction.OnQueryChange -> {
                // The current items stay visible, but because nextPage is 1 the next successful
                // load replaces them instead of appending.
                result = state.copy(query = action.query, nextPage = 1)
            }
            //4 on search click
            is ChatsAction.OnSearchClick -> {
                result = state.copy(isSearchMode = !state.isSearchMode)
            }
            //5 chats process Loading
            is ChatsAction.ChatsProcess.Loading -> {
                // The Paging marker trails the list while a page loads. Failed removes it.
                val items = state.chatItems.toMutableList()
                items.add(ChatItem.Paging)
                result = state.copy(active = ActiveState.InProgress, chatItems = items)
            }
            //6 chats process Failed
            is ChatsAction.ChatsProcess.Failed -> {
                result = state.copy(active = ActiveState.Error, chatItems = state.chatItems.filterNot { it is ChatItem.Paging })
            }
            //7 chats process Success
            is ChatsAction.ChatsProcess.Succeed -> {
                // At this point result still equals the incoming state, so reduceItems sees the
                // current nextPage.
                result = reduceItems(result, action.items)
            }
            else -> {}
        }
        return result
    }

    /**
     * Merges a fetched page into the list, and takes the next page number from the response.
     */
    private fun reduceItems(state: ChatsState, items: Chats): ChatsState {
        val data = items.data.map { ChatItem.Card(it) }
        // For example, with nextPage 2 the list keeps three existing cards and appends the new
        // ones. With nextPage 1 the loading placeholders and old cards are all discarded.
        val currentItems = if (state.nextPage == 1) {
            //first page replaces the current items
            emptyList()
        } else {
            // Keeping only cards drops both the loading placeholders and the Paging marker added
            // by Loading.
            state.chatItems.filterIsInstance<ChatItem.Card>()
        }
        return state.copy(
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            chatItems = currentItems + data
        )
    }
}
