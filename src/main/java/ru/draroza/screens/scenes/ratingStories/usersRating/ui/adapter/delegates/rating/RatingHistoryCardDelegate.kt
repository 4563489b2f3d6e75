/*
 * Provides the RatingItem.HistoryCard cells of the rating list: isForViewType picks out that
 * subtype, then onCreateViewHolder inflates item_rating_history_card and wraps it in a holder
 * carrying the optional history click callback.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.ratings.RatingHistory
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingHistoryCardViewHolder

class RatingHistoryCardDelegate(
    private val onItemClickListener: ((history: RatingHistory) -> Unit)?
) : BaseAdapterDelegate<RatingItem.HistoryCard, RatingItem, RatingHistoryCardViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.HistoryCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingHistoryCardViewHolder {
        return RatingHistoryCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_history_card, parent, false),
            onItemClickListener
        )
    }
}
