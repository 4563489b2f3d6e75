/*
 * Renders the home feed's EventShimmer placeholder items by inflating item_event_shimmer;
 * isForViewType claims no other HomeItem subtype.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.events

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.events.EventShimmerViewHolder

class EventShimmerDelegate : BaseAdapterDelegate<HomeItem.EventShimmer, HomeItem, EventShimmerViewHolder>() {

    override fun isForViewType(item: HomeItem): Boolean = item is HomeItem.EventShimmer

    /**
     * Attach is false because the adapter, not the inflater, adds the row to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): EventShimmerViewHolder =
        EventShimmerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_shimmer, parent, false))
}
