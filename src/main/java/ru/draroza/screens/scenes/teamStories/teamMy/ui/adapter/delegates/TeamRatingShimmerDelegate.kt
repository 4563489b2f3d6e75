/*
 * Supplies the rating placeholder of the team list: TeamItem.RatingShimmer is matched by type and
 * gets a holder over item_team_rating_shimmer.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamRatingShimmerViewHolder

/**
 * Placeholder row for the team rating while the members load.
 */
class TeamRatingShimmerDelegate : BaseAdapterDelegate<TeamItem.RatingShimmer, TeamItem, TeamRatingShimmerViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.RatingShimmer

    /**
     * The parent's context gives the row the hosting screen's theme, and attaching is left to the
     * list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamRatingShimmerViewHolder =
        TeamRatingShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_rating_shimmer, parent, false)
        )
}
