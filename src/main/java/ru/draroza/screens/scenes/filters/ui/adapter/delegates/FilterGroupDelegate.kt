/*
 * Connects FilterItem.Group entries to a list row. It claims only Group items and builds a
 * FilterGroupViewHolder over the item_filter_group layout, passing on the callback that receives
 * the tapped group.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.ui.adapter.holders.FilterGroupViewHolder

internal class FilterGroupDelegate(
    private val onItemClick: (item: FilterItem.Group) -> Unit,
) : BaseAdapterDelegate<FilterItem.Group, FilterItem, FilterGroupViewHolder>() {

    override fun isForViewType(item: FilterItem) =
        item is FilterItem.Group

    override fun onCreateViewHolder(parent: ViewGroup): FilterGroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_group, parent, false)
        // The holder keeps onItemClick and calls it from its own click listener; the delegate
        // handles no clicks itself.
        return FilterGroupViewHolder(onItemClick, view)
    }
}
