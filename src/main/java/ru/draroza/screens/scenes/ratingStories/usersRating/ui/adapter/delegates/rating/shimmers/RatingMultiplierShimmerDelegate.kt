/*
 * Supplies the multiplier placeholder row of the users rating list: RatingItem.MultiplierShimmer
 * is claimed by type and gets a holder over item_rating_multiplier_shimmer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers.RatingMultiplierShimmerViewHolder

/**
 * Handles RatingItem.MultiplierShimmer, the placeholder of the multiplier card.
 */
class RatingMultiplierShimmerDelegate : BaseAdapterDelegate<RatingItem.MultiplierShimmer, RatingItem, RatingMultiplierShimmerViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.MultiplierShimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingMultiplierShimmerViewHolder {
        // attachToRoot is false because the list attaches the row itself, and a view that already
        // has a parent cannot be added again.
        return RatingMultiplierShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_multiplier_shimmer, parent, false)
        )
    }
}
