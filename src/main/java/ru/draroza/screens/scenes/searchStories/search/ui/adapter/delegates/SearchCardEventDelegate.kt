/*
 * Builds event search cards: it claims SearchItem.Event items, inflates the event card layout and
 * hands the shared item-click callback to each new view holder.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders.SearchCardEventViewHolder

class SearchCardEventDelegate(
    private val onItemClick: (SearchItem) -> (Unit)
) : BaseAdapterDelegate<SearchItem.Event, SearchItem, SearchCardEventViewHolder>() {
    /**
     * Only Event items are claimed, so any other subtype is left to the other registered
     * delegates.
     */
    override fun isForViewType(item: SearchItem): Boolean = item is SearchItem.Event

    /**
     * Passing parent with attachToRoot false applies the layout's parameters without attaching the
     * view, which the list does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SearchCardEventViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_card_event, parent, false)
        return SearchCardEventViewHolder(onItemClick, view)
    }
}
