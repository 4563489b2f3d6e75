/*
 * Lists the actions the filters store accepts: setup, clicks on groups, elements and search rows,
 * a chosen search result, confirmation, and a filter update. Because the class is sealed, handlers
 * can match it exhaustively.
 */
package ru.draroza.screens.scenes.filters.store.state

import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.data.models.filters.SearchResult
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

sealed class FiltersAction : Action {
    data object Init : FiltersAction()

    data class ConfigureFilers(
        val filterItems: List<FilterItem>
    ) : FiltersAction()

    data class OnElementClick(
        val item: FilterItem.Element
    ) : FiltersAction()

    data class OnGroupClick(
        val item: FilterItem.Group
    ) : FiltersAction()

    /**
     * Accepts any FilterItem rather than only SearchGroup, so the handler must check which variant
     * arrived.
     */
    data class OnSearchGroupClick(
        val item: FilterItem,
    ) : FiltersAction()

    /**
     * Carries a SearchAnyResultListener together with the clicked row.
     */
    data class OnSearchElementClick(
        val listener: SearchAnyResultListener,
        val item: FilterItem,
    ) : FiltersAction()

    data class OnResultSelected(
        val result: SearchResult
    ) : FiltersAction()

    data object OnConfirmButtonClick : FiltersAction()

    data class UpdatedFilters(
        val searchFilters: List<SearchFilterElement>,
        val items: List<FilterItem>,
    ) : FiltersAction()
}
