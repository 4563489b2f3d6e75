/*
 * Gives the searchAny results list its loading cards: SearchAnyItem.Shimmer is matched by type and
 * gets a holder over item_search_any_shimmer.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.holders.SearchAnyShimmerViewHolder

/**
 * Shows a placeholder card while the results load.
 */
class SearchAnyShimmerDelegate : BaseAdapterDelegate<SearchAnyItem.Shimmer, SearchAnyItem, SearchAnyShimmerViewHolder>() {

    override fun isForViewType(item: SearchAnyItem): Boolean = item is SearchAnyItem.Shimmer

    override fun onCreateViewHolder(parent: ViewGroup): SearchAnyShimmerViewHolder {
        // The parent's context gives the inflated card the theme of the screen hosting the list,
        // and the view is not attached here.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_any_shimmer, parent, false)
        return SearchAnyShimmerViewHolder(view)
    }
}
