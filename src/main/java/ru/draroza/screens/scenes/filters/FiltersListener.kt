/*
 * Callback that receives the chosen filter elements, grouped in a map by filter group.
 */
package ru.draroza.screens.scenes.filters

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup

interface FiltersListener {
    fun onFiltersSelected(filters: Map<FilterGroup, List<FilterElementType>>)
}
