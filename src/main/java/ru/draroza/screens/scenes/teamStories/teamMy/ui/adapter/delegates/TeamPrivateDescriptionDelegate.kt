/*
 * Claims TeamItem.PrivateDescription for the team list and builds its holder from
 * item_team_private_description.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamPrivateDescriptionViewHolder

/**
 * Row with the note shown on a private team's page. It has no callbacks.
 */
class TeamPrivateDescriptionDelegate : BaseAdapterDelegate<TeamItem.PrivateDescription, TeamItem, TeamPrivateDescriptionViewHolder>() {

    /**
     * Matching is by type, so any PrivateDescription value lands here, whatever its fields.
     */
    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.PrivateDescription

    /**
     * The view is inflated without being attached, and the list adds it when it places the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamPrivateDescriptionViewHolder =
        TeamPrivateDescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_private_description, parent, false)
        )
}
