/*
 * Turns search and friend-request actions into new search-screen states, as a pure function of the
 * action and the previous state. A query change only stores the text. Search progress swaps the
 * active flag and the result list: ten loading placeholders while a search runs, and an empty list
 * on failure. Friend-request progress only touches the active flag, except on success, where the
 * matching user in the current list is marked as sent. Any other action returns the state
 * unchanged.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.Friendship
import ru.draroza.data.models.user.FriendshipStatus
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchStatus

class SearchUserReducer : Reducer<SearchUserState, SearchUserAction> {

    /**
     * Each branch returns a copy of the state, so fields it does not name keep their previous
     * values; for example, a Failed search keeps the query while clearing the results.
     */
    override fun reduce(action: SearchUserAction, state: SearchUserState) = when (action) {
        is SearchUserAction.OnQueryChange ->
            state.copy(query = action.text)
        is SearchUserAction.SearchProgress.Loading ->
            state.copy(
                    active = ActiveState.InProgress,
                    searchItems = SearchItem.makeLoadingItems(10)
            )
        is SearchUserAction.SearchProgress.Failed -> state.copy(
                active = ActiveState.Error,
                searchItems = listOf(),
                searchStatus = SearchStatus.EMPTY_RESPONSE
        )
        is SearchUserAction.SearchProgress.Succeed -> {
            // A missing user list in the response is treated as empty, so the status rule below
            // still applies; with null users and a START status, the result is EMPTY_RESPONSE.
            val searchItems = action.data.user
                    ?.map { item -> SearchItem.User(item) }
                    .orEmpty()
            // EMPTY_RESPONSE is set only when the list is empty and the status is still START; a
            // non-empty list returns EMPTY_RESPONSE to START. In every other case the previous
            // status is carried over unchanged.
            state.copy(
                    active = ActiveState.Success,
                    searchItems = searchItems,
                    searchStatus = if (searchItems.isEmpty() && state.searchStatus == SearchStatus.START) {
                        SearchStatus.EMPTY_RESPONSE
                    } else if (searchItems.isNotEmpty() && state.searchStatus == SearchStatus.EMPTY_RESPONSE) {
                        SearchStatus.START
                    } else {
                        state.searchStatus
                    }
            )
        }
        is SearchUserAction.FriendshipRequestProcess.Loading -> state.copy(
                active = ActiveState.InProgress
        )
        is SearchUserAction.FriendshipRequestProcess.Failed -> state.copy(
                active = ActiveState.Error
        )
        is SearchUserAction.FriendshipRequestProcess.Success -> state.copy(
                active = ActiveState.Success,
                searchItems = state.searchItems
                        .map { item ->
                            when {
                                // Mark the request to this user as sent by us
                                item is SearchItem.User && action.userId == item.item.id ->
                                    item.copy(item.item.copy(friendship = Friendship(status = FriendshipStatus.SENT, iSent = true)))
                                else -> item
                            }
                        }
        )
        else -> state
    }

}
