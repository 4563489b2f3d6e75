/*
 * Matches RatingItem.UsersHeader entries and builds their holders from item_rating_users_header,
 * supplying two optional callbacks: one receiving the chosen PeriodItem.Tab and one for a title
 * tap.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingUsersHeaderViewHolder

class RatingUsersHeaderDelegate(
    private val onPeriodClick: ((period: PeriodItem.Tab) -> Unit)?,
    private val onTitleClick: (() -> Unit)?
) : BaseAdapterDelegate<RatingItem.UsersHeader, RatingItem, RatingUsersHeaderViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.UsersHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingUsersHeaderViewHolder {
        // Arguments are positional with the title callback before the period callback, the reverse
        // of this constructor's order, so reordering either list must keep them aligned with the
        // holder's parameters.
        return RatingUsersHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_users_header, parent, false),
            onTitleClick,
            onPeriodClick
        )
    }
}
