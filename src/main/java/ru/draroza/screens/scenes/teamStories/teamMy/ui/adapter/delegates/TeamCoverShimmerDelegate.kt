/*
 * Supplies the cover placeholder of the team list: TeamItem.CoverShimmer is matched by type and
 * gets a holder over item_team_cover_shimmer.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamCoverShimmerViewHolder

/**
 * Placeholder row for the team cover while the team loads.
 */
class TeamCoverShimmerDelegate : BaseAdapterDelegate<TeamItem.CoverShimmer, TeamItem, TeamCoverShimmerViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.CoverShimmer

    /**
     * Inflation uses the parent's context and leaves attaching to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamCoverShimmerViewHolder =
        TeamCoverShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_cover_shimmer, parent, false)
        )
}
