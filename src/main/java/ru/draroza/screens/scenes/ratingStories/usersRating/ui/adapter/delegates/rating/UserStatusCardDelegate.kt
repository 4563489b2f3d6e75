/*
 * Claims RatingItem.UserStatus for the users rating list and creates its holder from a layout
 * named for the profile screen.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.UserStatusCardViewHolder

/**
 * Handles RatingItem.UserStatus, the card with the user's status.
 */
class UserStatusCardDelegate : BaseAdapterDelegate<RatingItem.UserStatus, RatingItem, UserStatusCardViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.UserStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup): UserStatusCardViewHolder {
        // item_profile_status is shared by name, so edits to that layout also reach any other
        // screen that inflates it.
        return UserStatusCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_profile_status, parent, false)
        )
    }
}
