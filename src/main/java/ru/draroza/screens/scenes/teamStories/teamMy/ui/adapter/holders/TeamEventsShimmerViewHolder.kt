/*
 * Placeholder row for events that are still loading. bind ignores the item, so the row looks
 * exactly as its layout was inflated.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamEventsShimmerViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.EventsShimmer>(containerView) {
    override fun bind(item: TeamItem.EventsShimmer) = Unit
}
