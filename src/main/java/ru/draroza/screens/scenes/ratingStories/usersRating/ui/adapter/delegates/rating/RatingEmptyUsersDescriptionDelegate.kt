/*
 * Lets the users rating list show its empty-state description: isForViewType claims
 * RatingItem.EmptyUsersDescription and onCreateViewHolder wraps
 * item_rating_empty_users_description in its holder.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingEmptyUsersDescriptionViewHolder

/**
 * Handles RatingItem.EmptyUsersDescription, the row shown when a rating has no users.
 */
class RatingEmptyUsersDescriptionDelegate : BaseAdapterDelegate<RatingItem.EmptyUsersDescription, RatingItem, RatingEmptyUsersDescriptionViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.EmptyUsersDescription
    }

    /**
     * The view is inflated with the list as parent but is not attached to it; the list adds the
     * row itself when it lays it out.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RatingEmptyUsersDescriptionViewHolder {
        return RatingEmptyUsersDescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_empty_users_description, parent, false)
        )
    }
}
