/*
 * Row for the multiplier shimmer item, visible only inside this module. bind ignores the item, so
 * the row shows its inflated layout unchanged.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

internal class RatingMultiplierShimmerViewHolder(
    root: View
) : BaseViewHolder<RatingItem.MultiplierShimmer>(root) {

    override fun bind(item: RatingItem.MultiplierShimmer) {
        // do nothing
    }
}
