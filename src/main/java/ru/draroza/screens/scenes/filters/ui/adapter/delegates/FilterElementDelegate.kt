/*
 * Connects FilterItem.Element entries to a list row. It claims only Element items and builds a
 * FilterElementViewHolder over the item_filter_element layout, handing it the click callback so a
 * tapped row reports its element.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.filters.store.models.FilterItem
import ru.draroza.screens.scenes.filters.ui.adapter.holders.FilterElementViewHolder

internal class FilterElementDelegate(
    private val onItemClick: (item: FilterItem.Element) -> Unit,
) : BaseAdapterDelegate<FilterItem.Element, FilterItem, FilterElementViewHolder>() {

    override fun isForViewType(item: FilterItem) =
        item is FilterItem.Element

    override fun onCreateViewHolder(parent: ViewGroup): FilterElementViewHolder {
        // The view is inflated with the parent but not attached to it. This gives the row the
        // parent's layout params while leaving the RecyclerView to add the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_element, parent, false)

        return FilterElementViewHolder(onItemClick, view)
    }
}
