/*
 * Models each row of the filter list as one closed set of variants: plain groups with their
 * elements, and search-backed groups with their entries. Both kinds of group hold an expansion
 * flag that defaults to true.
 */
package ru.draroza.screens.scenes.filters.store.models

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement

sealed class FilterItem {
    data class Group(
        val item: FilterGroup,
        val isExpanded: Boolean = true,
    ) : FilterItem()

    /**
     * Holds its owning FilterGroup next to the element type and the selection flag.
     */
    data class Element(
        val group: FilterGroup,
        val item: FilterElementType,
        val isSelected: Boolean,
    ) : FilterItem()

    data class SearchGroup(
        val item: SearchFilterElement,
        val isExpanded: Boolean = true,
    ) : FilterItem()

    data class SearchElement(
        val item: SearchFilterElement,
    ) : FilterItem()
}
