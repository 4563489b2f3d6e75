/*
 * Matches RatingItem.HistoryHeader entries and creates their holders from
 * item_rating_history_header, passing on two optional callbacks: one for a TabItem selection and
 * one for the all-history action. Each holder created shares these same two lambdas.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingHistoryHeaderViewHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingHistoryHeaderDelegate(
    private val onTabClick: ((TabItem) -> Unit)?,
    private val onAllHistoryClick: (() -> Unit)?
) : BaseAdapterDelegate<RatingItem.HistoryHeader, RatingItem, RatingHistoryHeaderViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.HistoryHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingHistoryHeaderViewHolder {
        // The callbacks go in positionally, tab handler then all-history handler; both may be null
        // and are not checked here.
        return RatingHistoryHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_history_header, parent, false),
            onTabClick,
            onAllHistoryClick
        )
    }
}
