/*
 * Gives the search results list its loading cards: SearchItem.Shimmer is claimed by type, and each
 * new holder wraps an inflated item_search_card_shimmer view.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem
import ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders.SearchCardShimmerViewHolder

/**
 * Shows a placeholder card while a search runs.
 */
class SearchCardShimmerDelegate : BaseAdapterDelegate<SearchItem.Shimmer, SearchItem, SearchCardShimmerViewHolder>() {

    override fun isForViewType(item: SearchItem): Boolean = item is SearchItem.Shimmer

    override fun onCreateViewHolder(parent: ViewGroup): SearchCardShimmerViewHolder {
        // The card is inflated against parent without being attached, so it takes layout params
        // from the list while the list adds it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_card_shimmer, parent, false)
        return SearchCardShimmerViewHolder(view)
    }
}
