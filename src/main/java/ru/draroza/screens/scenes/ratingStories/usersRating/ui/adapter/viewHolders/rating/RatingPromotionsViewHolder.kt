/*
 * Shows the status text of the promotions block. Both reward labels share one click handler, set
 * once in init, which calls the optional onItemClick. That callback defaults to null, in which
 * case taps do nothing, and it receives no item data.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingPromotionsBinding
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingPromotionsViewHolder(
    containerView: View,
    private val onItemClick: (() -> Unit)? = null
) : BaseLocalizationViewHolder<RatingItem.Promotions>(containerView) {

    private val binding = ItemRatingPromotionsBinding.bind(containerView)

    init {
        with(binding) {
            listOf(firstRewardLabel, secondRewardLabel).forEach {
                it.setOnClickListener { onItemClick?.invoke() }
            }
        }
    }

    override fun bind(item: RatingItem.Promotions) {
        item.item.run {
            binding.status.text = status
        }
    }
}
