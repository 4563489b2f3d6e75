/*
 * View holder for a shimmer placeholder row, which carries no data.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem

class SearchAnyShimmerViewHolder(containerView: View) : BaseViewHolder<SearchAnyItem.Shimmer>(containerView) {

    /**
     * Nothing to bind, so the view stays as inflated.
     */
    override fun bind(item: SearchAnyItem.Shimmer) {
        // no-op
    }
}
