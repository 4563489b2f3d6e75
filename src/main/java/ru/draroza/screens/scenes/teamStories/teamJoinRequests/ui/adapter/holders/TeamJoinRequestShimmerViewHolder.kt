/*
 * Holds a shimmer placeholder row in the join request list; bind changes nothing, so the inflated
 * layout shows unchanged while requests load.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem

class TeamJoinRequestShimmerViewHolder(override val containerView: View) :
    BaseLocalizationViewHolder<TeamJoinRequestsItem.Shimmer>(containerView) {

    /**
     * Kept empty on purpose; Shimmer items carry no data to show.
     */
    override fun bind(item: TeamJoinRequestsItem.Shimmer) {
        // "no_implementation"
    }
}
