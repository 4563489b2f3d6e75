/*
 * Handles only TeamItem.EventsTitle entries, building a holder over the inflated item_team_events
 * layout. No callbacks are passed, so no click handling is wired by this delegate.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamEventsTitleViewHolder

class TeamEventsTitleDelegate :
    BaseAdapterDelegate<TeamItem.EventsTitle, TeamItem, TeamEventsTitleViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.EventsTitle

    /**
     * The holder gets only the view, inflated with attachToRoot false so the list attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamEventsTitleViewHolder =
        TeamEventsTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_events, parent, false)
        )
}
