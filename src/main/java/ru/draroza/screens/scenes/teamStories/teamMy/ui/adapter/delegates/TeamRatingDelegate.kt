/*
 * Creates the team rating row for TeamItem.Rating entries by inflating item_team_rating. The
 * holder gets separate callbacks for federal and regional rating taps, and both are required and
 * non-null.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamRatingViewHolder

class TeamRatingDelegate(
    private val onFederalRatingClick: () -> Unit,
    private val onRegionalRatingClick: () -> Unit
) : BaseAdapterDelegate<TeamItem.Rating, TeamItem, TeamRatingViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.Rating

    /**
     * The callbacks come before the view, matching the holder's constructor order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamRatingViewHolder = TeamRatingViewHolder(
        onFederalRatingClick,
        onRegionalRatingClick,
        LayoutInflater.from(parent.context).inflate(R.layout.item_team_rating, parent, false)
    )
}
