/*
 * Row for the status shimmer item, visible only inside this module. bind ignores the item, so the
 * row shows its inflated layout unchanged.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

internal class RatingStatusShimmerViewHolder(
    root: View
) : BaseViewHolder<RatingItem.StatusShimmer>(root) {

    override fun bind(item: RatingItem.StatusShimmer) {
        // do nothing
    }
}
