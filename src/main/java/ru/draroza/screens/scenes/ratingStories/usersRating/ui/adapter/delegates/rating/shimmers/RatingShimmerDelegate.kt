/*
 * Supplies the user or team placeholder cards of the users rating list: isForViewType matches
 * RatingItem.Shimmer by type and onCreateViewHolder builds a holder over item_rating_shimmer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers.RatingShimmerViewHolder

/**
 * Handles RatingItem.Shimmer, the placeholder of a user or team card.
 */
class RatingShimmerDelegate : BaseAdapterDelegate<RatingItem.Shimmer, RatingItem, RatingShimmerViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        // This is a type check, so every Shimmer in the list, however many there are, is served by
        // this one delegate.
        return item is RatingItem.Shimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingShimmerViewHolder {
        return RatingShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_shimmer, parent, false)
        )
    }
}
