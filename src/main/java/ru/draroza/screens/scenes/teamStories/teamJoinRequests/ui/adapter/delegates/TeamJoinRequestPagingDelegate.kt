/*
 * Claims the paging footer of the team join requests list and creates its holder from item_paging.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders.TeamJoinRequestPagingViewHolder

/**
 * Footer row shown while the next page of join requests loads.
 */
class TeamJoinRequestPagingDelegate : BaseAdapterDelegate<TeamJoinRequestsItem.Paging, TeamJoinRequestsItem, TeamJoinRequestPagingViewHolder>() {

    override fun isForViewType(item: TeamJoinRequestsItem): Boolean = item is TeamJoinRequestsItem.Paging

    /**
     * item_paging is also inflated by the notification, profile and users rating paging rows, so a
     * change to it shows in all these lists.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamJoinRequestPagingViewHolder =
        TeamJoinRequestPagingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_paging, parent, false)
        )
}
