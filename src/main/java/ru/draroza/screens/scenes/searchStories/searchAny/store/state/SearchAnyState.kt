/*
 * Screen snapshot holding data, an ActiveState that starts at None, and the item list that drives
 * the apply button.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyData
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem

data class SearchAnyState(
    val data: SearchAnyData,
    val active: ActiveState = ActiveState.None,
    val items: List<SearchAnyItem> = SearchAnyItem.makeLoadingItems(20)
) : State {
    /**
     * Recomputed on each read: true once any Card is selected, while other item kinds and an empty
     * list give false.
     */
    val isApplyButtonEnabled: Boolean
        get() = items.filterIsInstance<SearchAnyItem.Card>().any { it.isSelected }
}
