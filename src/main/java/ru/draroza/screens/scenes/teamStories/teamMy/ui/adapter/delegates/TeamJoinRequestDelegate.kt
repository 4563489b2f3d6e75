/*
 * Creates rows for TeamItem.JoinRequest entries from item_team_join_request. The single cancel
 * callback defaults to null, so the delegate can be built with no argument, and the holder then
 * receives null.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamJoinRequestViewHolder

class TeamJoinRequestDelegate(
    private val onCancelJoinButtonClick: (() -> Unit)? = null
) : BaseAdapterDelegate<TeamItem.JoinRequest, TeamItem, TeamJoinRequestViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.JoinRequest

    /**
     * Unlike the other team delegates, this holder's constructor takes the view first and the
     * callback second.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamJoinRequestViewHolder =
        TeamJoinRequestViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_team_join_request, parent, false),
            onCancelJoinButtonClick
        )
}
