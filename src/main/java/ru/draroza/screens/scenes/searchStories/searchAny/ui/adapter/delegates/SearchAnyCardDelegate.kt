/*
 * Adapter delegate that claims Card items and inflates their rows from the card layout. It passes
 * every holder the same click callback it received from the adapter.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.holders.SearchAnyCardViewHolder

class SearchAnyCardDelegate(private val onItemClick: (SearchAnyItem) -> Unit) :
    BaseAdapterDelegate<SearchAnyItem.Card, SearchAnyItem, SearchAnyCardViewHolder>() {

    /**
     * Matches by type alone, so every Card lands here, selected or not.
     */
    override fun isForViewType(item: SearchAnyItem): Boolean = item is SearchAnyItem.Card

    override fun onCreateViewHolder(parent: ViewGroup): SearchAnyCardViewHolder {
        // The parent lets the layout params resolve, and attachToRoot false leaves adding the view
        // to the list.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_any_card, parent, false)
        return SearchAnyCardViewHolder(onItemClick, view)
    }
}
