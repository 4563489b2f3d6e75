/*
 * Holds the immutable state of the search screen: the query, the search status, loading activity,
 * result items and the tab row that picks what kind of thing is searched. Derived properties read
 * the selected tab and decide whether the status label shows.
 */
package ru.draroza.screens.scenes.searchStories.search.store.state

import java.util.UUID

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchStatus
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

data class SearchState(
    val active: ActiveState = ActiveState.None,
    val isFirstLoad: Boolean = false,
    val query: String = "",
    val searchStatus: SearchStatus = SearchStatus.START,
    val tabItems: List<TabItem> = createTabs(),
    val searchItems: List<SearchItem> = listOf()
) : State {

    /**
     * Type of the first selected tab; first throws NoSuchElementException if no tab is selected,
     * so tab lists must keep one selected.
     */
    val searchType: TabType
        get() = tabItems.first { it.isSelected }.type

    /**
     * Comes down to searchItems being empty while nothing is in progress, whatever isFirstLoad is;
     * for example, empty items with active None gives true.
     */
    val isStatusLabelVisible: Boolean
        get() = ((isFirstLoad && searchItems.isEmpty()) || searchItems.isEmpty()) && active != ActiveState.InProgress

    companion object {
        /**
         * The events tab starts selected, and each call makes new random ids.
         */
        fun createTabs(): List<TabItem> =
            listOf(
                TabItem(UUID.randomUUID(), type = TabType.SEARCH_EVENTS, isSelected = true),
                TabItem(UUID.randomUUID(), type = TabType.SEARCH_USERS, isSelected = false),
                TabItem(UUID.randomUUID(), type = TabType.SEARCH_TEAMS, isSelected = false)
            )
    }
}
