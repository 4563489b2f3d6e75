/*
 * Holds a shimmer placeholder row; bind has nothing to fill in, so the layout is shown as inflated
 * for every placeholder item.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.hilders

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem

class RatingTeamShimmerViewHolder(
    containerView: View
) : BaseLocalizationViewHolder<RatingTeamItem.Shimmer>(
    containerView = containerView
) {

    override fun bind(item: RatingTeamItem.Shimmer) {}
}
