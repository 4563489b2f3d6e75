/*
 * Computes each next filters state from an action and the current state alone, with no side
 * effects. Group and search-group clicks rebuild the flat filterItems list by adding or removing
 * the rows under a header, while element clicks keep filterItems and selectedFilters in step.
 */
package ru.draroza.screens.scenes.filters.store

import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersState

class FiltersReducer : Reducer<FiltersState, FiltersAction> {

    override fun reduce(
        action: FiltersAction,
        state: FiltersState
    ): FiltersState {
        return when (action) {
            is FiltersAction.ConfigureFilers -> {
                state.copy(filterItems = action.filterItems)
            }
            is FiltersAction.UpdatedFilters -> {
                state.copy(
                    searchFilters = action.searchFilters,
                    filterItems = action.items
                )
            }
            is FiltersAction.OnGroupClick -> {
                // index is the header's place in the flat list; the group's child rows sit right
                // after it, from start onwards.
                val index = state.filterItems.indexOf(action.item)
                val items = state.filterItems.toMutableList()
                val start = index + 1
                // Groups missing from availableFilters or selectedFilters fall back to empty
                // lists, so expanding such a group adds no rows.
                val groupElements = state.availableFilters.getOrDefault(action.item.item, listOf())
                val currentSelected = state.selectedFilters.getOrDefault(action.item.item, listOf())

                if (action.item.isExpanded) {
                    // Collapse: drop the group's elements up to the next group header
                    val count = items.size
                    // Removing at start each time shifts the next row into that place. The loop
                    // stops at the next Group or SearchGroup header or after the last row. For
                    // example, [G1, E1, E2, G2] with G1 at 0 removes E1 and E2 and leaves [G1,
                    // G2].
                    for (i in start until count) {
                        val item = items[start]
                        if (item is FilterItem.Group || item is FilterItem.SearchGroup) break
                        items.removeAt(start)
                    }
                    items.removeAt(index)
                    items.add(index, action.item.copy(isExpanded = false))
                } else {
                    items.removeAt(index)
                    items.add(index, action.item.copy(isExpanded = true))
                    // Inserts one Element per available value after the header, marked selected
                    // when this group's selectedFilters holds it; 3 values with 1 selected give 3
                    // rows, one of them checked.
                    items.addAll(
                        start,
                        groupElements.map {
                            FilterItem.Element(
                                action.item.item, it, isSelected = currentSelected.contains(it)
                            )
                        })
                }

                state.copy(
                    filterItems = items
                )
            }
            is FiltersAction.OnElementClick -> {
                val items: MutableList<FilterItem> = state.filterItems.toMutableList()
                val elements = state.selectedFilters.getOrDefault(
                    action.item.group, listOf()
                ).toMutableList()

                // The clicked row flips isSelected, and its value joins or leaves the group's
                // list. In single-select mode the other rows of that group in filterItems are
                // cleared and dropped from the list, so at most one of them stays selected.
                items.replaceAll {
                    when {
                        it is FilterItem.Element && it == action.item -> it.copy(isSelected = !it.isSelected).also { item ->
                            if (item.isSelected) elements.add(it.item) else elements.remove(it.item)
                        }
                        !state.isMultiselect && it is FilterItem.Element && it.group == action.item.group && it != action.item -> {
                            elements.remove(it.item)
                            it.copy(isSelected = false)
                        }
                        else -> it
                    }
                }

                // Writing the whole list back under the group replaces its earlier selection;
                // other groups are left as they were.
                val selected = state.selectedFilters.toMutableMap().apply {
                    put(action.item.group, elements)
                }
                state.copy(filterItems = items, selectedFilters = selected)
            }
            is FiltersAction.OnSearchGroupClick -> {
                val group = action.item as FilterItem.SearchGroup
                val index = state.filterItems.indexOf(action.item)

                val items = state.filterItems.toMutableList()

                if (group.isExpanded) {
                    // Collapsing removes only the single row right after the header, the one
                    // SearchElement that expanding inserts.
                    items.removeAt(index + 1)
                } else {
                    items.add(index + 1, FilterItem.SearchElement(group.item))
                }

                // This flips isExpanded on the clicked SearchGroup row only.
                items.replaceAll {
                    when (it) {
                        is FilterItem.SearchGroup -> if (it == group) it.copy(isExpanded = !it.isExpanded) else it
                        else -> it
                    }
                }

                state.copy(filterItems = items)
            }
            is FiltersAction.OnSearchElementClick -> state.copy(selectedSearchElementType = (action.item as FilterItem.SearchElement).item.type)
            else -> state
        }
    }

}
