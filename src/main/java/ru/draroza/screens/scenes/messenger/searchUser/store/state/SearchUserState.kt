/*
 * Immutable state of the user-search screen: the current query, search status and result items,
 * plus an activity marker and first-load flag.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchStatus

data class SearchUserState(
    val active: ActiveState = ActiveState.None,
    val isFirstLoad: Boolean = false,
    val query: String = "",
    val searchStatus: SearchStatus = SearchStatus.START,
    val searchItems: List<SearchItem> = listOf(),
) : State {

    /**
     * True only when there are no results and no request is in progress; an empty list while
     * loading keeps the label hidden.
     */
    fun isStatusLabelVisible(): Boolean =
        searchItems.isEmpty() && active != ActiveState.InProgress
}
