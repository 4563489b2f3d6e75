/*
 * Supplies join request placeholder rows: each TeamJoinRequestsItem.Shimmer is claimed by type, so
 * any number of them share this delegate, and each gets a holder over
 * item_team_join_request_shimmer.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders.TeamJoinRequestShimmerViewHolder

/**
 * Placeholder row for a join request while the first page loads.
 */
class TeamJoinRequestShimmerDelegate : BaseAdapterDelegate<TeamJoinRequestsItem.Shimmer, TeamJoinRequestsItem, TeamJoinRequestShimmerViewHolder>() {

    override fun isForViewType(item: TeamJoinRequestsItem): Boolean = item is TeamJoinRequestsItem.Shimmer

    /**
     * The view is inflated with the list as parent but not attached, which leaves it to the list
     * to add the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamJoinRequestShimmerViewHolder =
        TeamJoinRequestShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_join_request_shimmer, parent, false)
        )
}
