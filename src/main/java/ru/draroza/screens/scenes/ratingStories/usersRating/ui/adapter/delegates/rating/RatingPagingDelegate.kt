/*
 * Claims the paging footer of the users rating list and builds its holder from item_paging.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingPagingViewHolder

/**
 * Handles RatingItem.Paging, the row shown at the end of the list while the next page loads.
 */
class RatingPagingDelegate : BaseAdapterDelegate<RatingItem.Paging, RatingItem, RatingPagingViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.Paging
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingPagingViewHolder {
        // item_paging is the same layout that the notification, profile and team join request
        // paging rows inflate, so changing it changes all of them.
        return RatingPagingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_paging, parent, false)
        )
    }
}
