/*
 * Renders the rating history header: a total-points line and a light-style tab strip. Tapping the
 * title calls the optional all-history callback, which is set once in init. The tab select
 * listener is set again on every bind, with the onTabClick given to the constructor.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingHistoryHeaderBinding
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class RatingHistoryHeaderViewHolder(
    containerView: View,
    private val onTabClick: ((TabItem) -> Unit)?,
    private val onAllHistoryClick: (() -> Unit)?
) : BaseLocalizationViewHolder<RatingItem.HistoryHeader>(containerView) {

    private val binding = ItemRatingHistoryHeaderBinding.bind(containerView)


    init {
        with(binding) {
            title.setOnClickListener { onAllHistoryClick?.invoke() }
        }
    }

    override fun bind(item: RatingItem.HistoryHeader) {
        item.run {
            // totalPoints is the format argument of the totalRatingPoints string resource.
            binding.totalPoints.text = stringProvider.getString(R.string.totalRatingPoints, totalPoints)
            binding.tabs.apply {
                render(items, ViewType.LIGHT)
                setOnTabSelectListener(onTabClick)
            }
        }
    }
}
