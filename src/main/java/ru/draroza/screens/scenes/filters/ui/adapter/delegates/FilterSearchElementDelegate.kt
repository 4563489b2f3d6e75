/*
 * Connects FilterItem.SearchElement entries to a list row. It claims only that subtype and builds
 * a FilterSearchElementViewHolder that carries the click callback.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.ui.adapter.holders.FilterSearchElementViewHolder

internal class FilterSearchElementDelegate(
    private val onItemClick: (item: FilterItem.SearchElement) -> Unit,
) : BaseAdapterDelegate<FilterItem.SearchElement, FilterItem, FilterSearchElementViewHolder>() {

    override fun isForViewType(item: FilterItem) =
        item is FilterItem.SearchElement

    override fun onCreateViewHolder(parent: ViewGroup): FilterSearchElementViewHolder {
        // Reuses the item_filter_element layout of plain elements, which the holder reads through
        // ItemFilterElementBinding. Both kinds of row therefore look alike, and this layout must
        // keep its title and checkBox views.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_element, parent, false)
        return FilterSearchElementViewHolder(onItemClick, view)
    }
}
