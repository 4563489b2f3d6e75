/*
 * Placeholder row for a rating that is still loading. bind ignores the item, so the row shows only
 * its inflated layout.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamRatingShimmerViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.RatingShimmer>(containerView) {
    override fun bind(item: TeamItem.RatingShimmer) = Unit
}
