/*
 * Serves the RatingItem.RatingMy cells: isForViewType accepts only that subtype, and
 * onCreateViewHolder inflates item_rating_my and hands the holder an optional TabItem click
 * handler.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingMyViewHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingMyDelegate(
    private val onTabClick: ((TabItem) -> Unit)?
) : BaseAdapterDelegate<RatingItem.RatingMy, RatingItem, RatingMyViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.RatingMy
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingMyViewHolder {
        return RatingMyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_my, parent, false),
            onTabClick
        )
    }
}
