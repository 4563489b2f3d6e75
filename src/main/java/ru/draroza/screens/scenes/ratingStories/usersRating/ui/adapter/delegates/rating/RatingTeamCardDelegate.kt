/*
 * Matches RatingItem.TeamCard entries, inflates item_rating_team_card into a holder carrying an
 * optional team-id click callback, and also hooks view detachment: each time a holder's view
 * leaves the window, the base handling runs first and then the holder's cleanUp is called.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingTeamCardViewHolder

class RatingTeamCardDelegate(
    private val onItemClickListener: ((teamId: Int) -> Unit)? = null
) : BaseAdapterDelegate<RatingItem.TeamCard, RatingItem, RatingTeamCardViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.TeamCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingTeamCardViewHolder {
        return RatingTeamCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_team_card, parent, false),
            onItemClickListener
        )
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as RatingTeamCardViewHolder).cleanUp()
    }
}
