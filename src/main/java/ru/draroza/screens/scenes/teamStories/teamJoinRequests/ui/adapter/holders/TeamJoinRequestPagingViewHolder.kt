/*
 * Holds the paging row of the join request list; its bind leaves the view as inflated, because a
 * Paging item carries nothing to display.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem

class TeamJoinRequestPagingViewHolder(override val containerView: View) :
    BaseLocalizationViewHolder<TeamJoinRequestsItem.Paging>(containerView) {

    /**
     * Kept empty on purpose; the layout alone is the indicator.
     */
    override fun bind(item: TeamJoinRequestsItem.Paging) {
        // "no_implementation"
    }
}
