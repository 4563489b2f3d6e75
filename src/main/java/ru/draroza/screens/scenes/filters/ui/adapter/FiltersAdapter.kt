/*
 * Shows the four kinds of FilterItem in one list, each drawn by its own delegate with its own
 * click callback. The diff callback decides per item type whether two items are the same row and
 * whether the row's content changed. Items of different types never match.
 */
package ru.draroza.screens.scenes.filters.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.ui.adapter.delegates.FilterElementDelegate
import ru.draroza.screens.scenes.filters.ui.adapter.delegates.FilterGroupDelegate
import ru.draroza.screens.scenes.filters.ui.adapter.delegates.FilterSearchElementDelegate
import ru.draroza.screens.scenes.filters.ui.adapter.delegates.FilterSearchGroupDelegate

/** Адаптер для элементов фильтров */
class FiltersAdapter(
    onGroupClick: (FilterItem.Group) -> Unit,
    onElementClick: (FilterItem.Element) -> Unit,
    onSearchElementClick: (FilterItem) -> Unit,
    onSearchGroupClick: (FilterItem) -> Unit
) : BaseDelegationAdapter<FilterItem>(object : BaseItemCallback<FilterItem>() {
    /**
     * Group and Element rows are matched by title only, so two entries with the same title count
     * as one row. SearchGroup and SearchElement rows are matched by full equality of their item.
     */
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when {
            oldItem is FilterItem.Group && newItem is FilterItem.Group -> oldItem.item.title == newItem.item.title
            oldItem is FilterItem.SearchGroup && newItem is FilterItem.SearchGroup -> oldItem.item == newItem.item
            oldItem is FilterItem.Element && newItem is FilterItem.Element -> oldItem.item.title == newItem.item.title
            oldItem is FilterItem.SearchElement && newItem is FilterItem.SearchElement -> oldItem.item == newItem.item
            else -> false
        }
    }

    /**
     * Content is compared only on the state that changes on screen: expanded state for groups,
     * selection for elements, and values for search elements.
     */
    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return when {
            oldItem is FilterItem.Group && newItem is FilterItem.Group -> oldItem.isExpanded == newItem.isExpanded
            oldItem is FilterItem.SearchGroup && newItem is FilterItem.SearchGroup -> oldItem.isExpanded == newItem.isExpanded
            oldItem is FilterItem.Element && newItem is FilterItem.Element -> oldItem.isSelected == newItem.isSelected
            oldItem is FilterItem.SearchElement && newItem is FilterItem.SearchElement -> {
                // zip pairs values only up to the shorter list, so [a, b] and [a] count as the
                // same content. An empty pairing counts as unchanged.
                var result = oldItem.item.values.zip(newItem.item.values)
                if (result.isEmpty()) true else {
                    result.forEach {
                        // Because forEach is inline, this return leaves areContentsTheSame itself
                        // at the first differing pair.
                        if (it.first != it.second) return false
                    }
                    true
                }
            }
            else -> false
        }
    }
}) {

    // Registers one delegate per FilterItem kind, each wired to the matching constructor callback.
    init {
        delegatesManager += FilterGroupDelegate(onGroupClick)
        delegatesManager += FilterElementDelegate(onElementClick)
        delegatesManager += FilterSearchGroupDelegate(onSearchGroupClick)
        delegatesManager += FilterSearchElementDelegate(onSearchElementClick)
    }
}
