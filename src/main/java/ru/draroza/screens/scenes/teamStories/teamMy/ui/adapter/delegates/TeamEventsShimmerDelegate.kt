/*
 * Supplies the events placeholder of the team list: TeamItem.EventsShimmer is matched by type and
 * gets a holder over item_team_events_shimmer.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamEventsShimmerViewHolder

/**
 * Placeholder row for the team events while they load.
 */
class TeamEventsShimmerDelegate : BaseAdapterDelegate<TeamItem.EventsShimmer, TeamItem, TeamEventsShimmerViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.EventsShimmer

    /**
     * A new view is made per created holder; recycled holders keep theirs, so this does not run
     * for every row shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamEventsShimmerViewHolder =
        TeamEventsShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_events_shimmer, parent, false)
        )
}
