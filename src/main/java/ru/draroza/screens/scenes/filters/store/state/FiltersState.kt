/*
 * Immutable state of the filters screen. It holds the choosable and chosen element types per
 * group, the search filters, the multiselect flag and the items the fragment hands to its list
 * adapter.
 */
package ru.draroza.screens.scenes.filters.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.data.models.filters.SearchFilterElementType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.filters.store.models.FilterItem

data class FiltersState(
    val availableFilters: Map<FilterGroup, List<FilterElementType>>,
    val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
    val searchFilters: List<SearchFilterElement>,
    val isMultiselect: Boolean,
    val filterItems: List<FilterItem> = emptyList(),
    val selectedSearchElementType: SearchFilterElementType? = null,
) : State {
    /**
     * True when no group has a selected element, and also for an empty map. Search filters are not
     * checked, and the fragment disables its confirm button while this is true.
     */
    fun isFiltersEmpty() = selectedFilters.all { it.value.isEmpty() }
}
