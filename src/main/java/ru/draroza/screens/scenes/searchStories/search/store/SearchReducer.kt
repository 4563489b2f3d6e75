/*
 * Computes the next search screen state from each action as a pure function, and returns a
 * modified copy instead of changing the given state. Tab and query actions edit the tabs and the
 * search text. Search progress actions swap in loading placeholders, results or an error.
 * Friendship request actions update the active flag and mark one user as sent.
 */
package ru.draroza.screens.scenes.searchStories.search.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.Friendship
import ru.draroza.data.models.user.FriendshipStatus
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchStatus
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

/**
 * Holds no fields, so one instance can reduce any number of states without carrying data between
 * calls.
 */
class SearchReducer : Reducer<SearchState, SearchAction> {

    /**
     * Uses only the action and the given state, so the same inputs always give the same result; a
     * Loading search replaces the current items with ten placeholder items.
     */
    override fun reduce(action: SearchAction, state: SearchState): SearchState {
        // The final else returns the same state object for any action this reducer does not
        // handle.
        return when (action) {
            is SearchAction.CurrentTabs -> {
                state.copy(
                    tabItems = action.tabs
                )
            }
            is SearchAction.OnQueryChange -> {
                state.copy(
                    query = action.text
                )
            }
            is SearchAction.OnTabSelected -> {
                state.copy(
                    tabItems = state.tabItems.map {
                        // Selection is recomputed for every tab: selecting uuid B among tabs A, B
                        // and C leaves only B selected, and a uuid that matches no tab clears
                        // every selection.
                        it.copy(isSelected = action.item.uuid == it.uuid)
                    }
                )
            }
            is SearchAction.SearchProgress.Loading ->  state.copy(
                active = ActiveState.InProgress,
                searchItems = SearchItem.makeLoadingItems(10)
            )
            is SearchAction.SearchProgress.Failed -> state.copy(
                active = ActiveState.Error,
                searchStatus = SearchStatus.EMPTY_RESPONSE,
                searchItems = emptyList()
            )
            is SearchAction.SearchProgress.Succeed -> {
                // The result list is picked by the tab stored in state.searchType, not by the
                // action; a missing list or any other tab type gives an empty list, e.g.
                // SEARCH_EVENTS with data.event null yields zero items.
                val items = when(state.searchType) {
                    TabType.SEARCH_TEAMS -> action.data.project?.map { SearchItem.Team(it) }
                    TabType.SEARCH_EVENTS -> action.data.event?.map { SearchItem.Event(it) }
                    TabType.SEARCH_USERS -> action.data.user?.map { SearchItem.User(it) }
                    else -> { null }
                } ?: emptyList()
                // EMPTY_RESPONSE is set only when an empty result arrives while the status is
                // START; a non-empty result returns EMPTY_RESPONSE to START; otherwise the status is kept.
                state.copy(
                    active = ActiveState.Success,
                    searchStatus = if (items.isEmpty() && state.searchStatus == SearchStatus.START) SearchStatus.EMPTY_RESPONSE else if (items.isNotEmpty() && state.searchStatus == SearchStatus.EMPTY_RESPONSE) SearchStatus.START else state.searchStatus,
                    searchItems = items
                )
            }
            is SearchAction.FriendshipRequestProcess.Loading -> state.copy(active = ActiveState.InProgress)
            is SearchAction.FriendshipRequestProcess.Failed -> state.copy(active = ActiveState.Error)
            is SearchAction.FriendshipRequestProcess.Success -> {
                // Only searchItems and active change here, so the query, tabs and search status
                // stay as they were.
                state.copy(
                    active = ActiveState.Success,
                    searchItems = state.searchItems.map {
                        // Only the User item whose id equals action.userId changes, getting
                        // friendship SENT, sent by the current user.
                        if (it is SearchItem.User && (action.userId) == it.item.id) {
                            // Nested copies keep every other field of the item and the user
                            // unchanged, while any earlier friendship value is replaced outright.
                            it.copy(
                                item = it.item.copy(
                                    friendship = Friendship(
                                        status = FriendshipStatus.SENT,
                                        iSent = true
                                    )
                                )
                            )
                        } else {
                            // Items that do not match, including items that are not users, are
                            // kept as the same instances.
                            it
                        }
                    }
                )
            }
            else -> state
        }
    }
}
