package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

/**
 * Placeholder row shown while history data loads. Its bind reads nothing from the item, so the
 * layout appears exactly as inflated.
 */
class RatingHistoryShimmerViewHolder(root: View) :
    BaseViewHolder<RatingItem.HistoryShimmer>(root) {

    override fun bind(item: RatingItem.HistoryShimmer) {
    }
}
