/*
 * Fixed row for the private-description item. bind ignores the item, so what it shows comes from
 * the inflated layout alone.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamPrivateDescriptionViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.PrivateDescription>(containerView) {
    override fun bind(item: TeamItem.PrivateDescription) = Unit
}
