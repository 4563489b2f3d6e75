/*
 * Row for the paging item. bind does nothing, so the row keeps no state and shows its inflated
 * layout unchanged.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingPagingViewHolder(
    root: View
) : BaseViewHolder<RatingItem.Paging>(root) {

    override fun bind(item: RatingItem.Paging) {
        // do nothing
    }
}
