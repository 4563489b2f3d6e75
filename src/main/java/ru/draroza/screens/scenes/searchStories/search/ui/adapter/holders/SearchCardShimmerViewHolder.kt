/*
 * Holds a placeholder card whose layout alone is its content, so bind has no data to apply.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem

class SearchCardShimmerViewHolder(
    containerView: View
) : BaseLocalizationViewHolder<SearchItem.Shimmer>(containerView) {

    override fun bind(item: SearchItem.Shimmer) {
    }
}
