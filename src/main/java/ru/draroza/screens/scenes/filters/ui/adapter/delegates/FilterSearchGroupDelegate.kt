/*
 * Connects FilterItem.SearchGroup entries to a list row. It claims only that subtype and builds a
 * FilterSearchGroupViewHolder.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.ui.adapter.holders.FilterSearchGroupViewHolder

/**
 * The callback accepts any FilterItem, not just SearchGroup, and is handed unchanged to the
 * holder.
 */
internal class FilterSearchGroupDelegate(
    private val onItemClick: (item: FilterItem) -> Unit,
) : BaseAdapterDelegate<FilterItem.SearchGroup, FilterItem, FilterSearchGroupViewHolder>() {

    override fun isForViewType(item: FilterItem) =
        item is FilterItem.SearchGroup

    override fun onCreateViewHolder(parent: ViewGroup): FilterSearchGroupViewHolder {
        // Shares item_filter_group with plain groups, because the holder's ItemFilterGroupBinding
        // needs that layout's title and expandedIcon views.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_group, parent, false)
        return FilterSearchGroupViewHolder(onItemClick, view)
    }
}
