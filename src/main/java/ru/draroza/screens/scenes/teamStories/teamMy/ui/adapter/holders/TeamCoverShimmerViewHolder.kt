/*
 * Holds rows for TeamItem.CoverShimmer entries. Bind does nothing, so the inflated layout appears
 * unchanged whatever item is bound.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamCoverShimmerViewHolder(containerView: View) :
    BaseLocalizationViewHolder<TeamItem.CoverShimmer>(containerView) {

    override fun bind(item: TeamItem.CoverShimmer) {
        Unit
    }
}
