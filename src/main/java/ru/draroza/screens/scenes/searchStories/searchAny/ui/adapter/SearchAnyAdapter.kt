/*
 * Feeds search results to a delegation adapter that sends each item to a shimmer or card delegate.
 * It diffs items so that only cards with equal ids match, and a match counts as unchanged when the
 * selection flag is the same.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.delegates.SearchAnyCardDelegate
import ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.delegates.SearchAnyShimmerDelegate

class SearchAnyAdapter(onItemClick: (SearchAnyItem) -> Unit) : BaseDelegationAdapter<SearchAnyItem>(
    object : BaseItemCallback<SearchAnyItem>() {
        /**
         * Only two Cards with the same id count as the same item, and any pair involving a Shimmer
         * gives false, so placeholders never match across updates.
         */
        override fun areItemsTheSame(oldItem: SearchAnyItem, newItem: SearchAnyItem): Boolean =
            oldItem is SearchAnyItem.Card &&
            newItem is SearchAnyItem.Card &&
            oldItem.item.id == newItem.item.id

        /**
         * Compares only the selection flag, so a card whose title changes under the same id and
         * selection counts as unchanged.
         */
        override fun areContentsTheSame(oldItem: SearchAnyItem, newItem: SearchAnyItem): Boolean =
            oldItem is SearchAnyItem.Card &&
                newItem is SearchAnyItem.Card &&
                oldItem.isSelected == newItem.isSelected
    }
) {

    init {
        delegatesManager += SearchAnyShimmerDelegate()
        // The click callback goes only to the card delegate, so shimmer rows get no click
        // handling.
        delegatesManager += SearchAnyCardDelegate(onItemClick)
    }
}
