/*
 * Header row for the events section. bind copies the item's count text as-is into the count view,
 * so any formatting must already be done in the item.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemTeamEventsBinding
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamEventsTitleViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.EventsTitle>(containerView) {
    private val binding: ItemTeamEventsBinding = ItemTeamEventsBinding.bind(containerView)

    override fun bind(item: TeamItem.EventsTitle) {
        binding.count.text = item.count
    }
}
