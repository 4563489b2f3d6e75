/*
 * Matches RatingItem.UserCard entries and builds holders from item_user_rating with an optional
 * Int click callback; whenever a holder's view detaches from the window, the base handling runs
 * first and then the holder's cleanUp is invoked.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingUserCardViewHolder

class RatingUserCardDelegate(
    private val onItemClickListener: ((teamId: Int) -> Unit) ?= null
) : BaseAdapterDelegate<RatingItem.UserCard, RatingItem, RatingUserCardViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.UserCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingUserCardViewHolder {
        return RatingUserCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_rating, parent, false),
            onItemClickListener
        )
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as RatingUserCardViewHolder).cleanUp()
    }
}
