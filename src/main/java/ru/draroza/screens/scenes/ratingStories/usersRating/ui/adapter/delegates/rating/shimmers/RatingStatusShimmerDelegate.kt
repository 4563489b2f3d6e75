/*
 * Supplies the status placeholder of the users rating list: RatingItem.StatusShimmer is matched by
 * type and gets a holder over item_status_shimmer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers.RatingStatusShimmerViewHolder

/**
 * Handles RatingItem.StatusShimmer, the placeholder of the status card.
 */
class RatingStatusShimmerDelegate : BaseAdapterDelegate<RatingItem.StatusShimmer, RatingItem, RatingStatusShimmerViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.StatusShimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingStatusShimmerViewHolder {
        // Unlike the other placeholders in this list, this layout's name lacks the rating prefix,
        // so look it up by this exact name when editing.
        return RatingStatusShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_status_shimmer, parent, false)
        )
    }
}
