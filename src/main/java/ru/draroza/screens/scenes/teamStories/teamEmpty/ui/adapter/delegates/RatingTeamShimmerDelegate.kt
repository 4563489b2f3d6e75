/*
 * Supplies team card placeholders for the RatingTeamItem list: isForViewType claims
 * RatingTeamItem.Shimmer by type and onCreateViewHolder wraps item_rating_team_shimmer in its
 * holder.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.hilders.RatingTeamShimmerViewHolder

/**
 * Placeholder row for a team card while the rating loads.
 */
class RatingTeamShimmerDelegate : BaseAdapterDelegate<RatingTeamItem.Shimmer, RatingTeamItem, RatingTeamShimmerViewHolder>() {

    override fun isForViewType(item: RatingTeamItem): Boolean = item is RatingTeamItem.Shimmer

    /**
     * A fresh view is inflated for each new holder, and recycled holders keep theirs.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RatingTeamShimmerViewHolder =
        RatingTeamShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_team_shimmer, parent, false)
        )
}
