/*
 * Supplies the history placeholder rows of the users rating list: the type check in isForViewType
 * routes every RatingItem.HistoryShimmer here, and onCreateViewHolder builds the holder over
 * item_rating_history_shimmer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers.RatingHistoryShimmerViewHolder

/**
 * Handles RatingItem.HistoryShimmer, the placeholder of a history card.
 */
class RatingHistoryShimmerDelegate : BaseAdapterDelegate<RatingItem.HistoryShimmer, RatingItem, RatingHistoryShimmerViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.HistoryShimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingHistoryShimmerViewHolder {
        // Inflation happens per new holder, not per row, since holders are reused as rows scroll.
        return RatingHistoryShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_history_shimmer, parent, false)
        )
    }
}
