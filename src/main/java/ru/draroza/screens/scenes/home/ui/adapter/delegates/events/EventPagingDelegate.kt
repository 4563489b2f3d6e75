/*
 * Renders the home feed's EventPaging items with the shared item_paging layout; isForViewType
 * claims no other HomeItem subtype.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.events

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.events.EventPagingViewHolder

class EventPagingDelegate : BaseAdapterDelegate<HomeItem.EventPaging, HomeItem, EventPagingViewHolder>() {

    override fun isForViewType(item: HomeItem): Boolean = item is HomeItem.EventPaging

    /**
     * Attach is false because the adapter, not the inflater, adds the row to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): EventPagingViewHolder =
        EventPagingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging, parent, false))
}
