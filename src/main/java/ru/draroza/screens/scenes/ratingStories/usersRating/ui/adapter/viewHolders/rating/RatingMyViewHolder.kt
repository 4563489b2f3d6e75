/*
 * Fills the user's own rating block: a light-style tab strip plus four values. Each value is
 * handed to the render method of its own view.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingMyBinding
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingMyViewHolder(
    containerView: View,
    private val onTabClick: ((TabItem) -> Unit)?
) : BaseLocalizationViewHolder<RatingItem.RatingMy>(containerView) {

    private val binding = ItemRatingMyBinding.bind(containerView)

    override fun bind(item: RatingItem.RatingMy) {
        item.item.run {
            binding.tabs.apply {
                // The label makes clear that the item's tab list is rendered, not a member of the
                // tabs view that apply makes the receiver. The select listener is set again on
                // every bind.
                render(this@run.tabs, ViewType.LIGHT)
                setOnTabSelectListener(onTabClick)
            }
            binding.points.render(points)
            binding.russiaRating.render(russia)
            binding.regionalRating.render(region)
            binding.cityRating.render(city)
        }
    }
}
