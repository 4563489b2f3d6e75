/*
 * Shows the rating multiplier card, where the item's value is the multiplier number itself.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import androidx.core.view.isVisible
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingMultiplierCardBinding
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingMultiplierCardViewHolder(
    containerView: View
) : BaseLocalizationViewHolder<RatingItem.MultiplierCard>(containerView) {

    private val binding = ItemRatingMultiplierCardBinding.bind(containerView)

    override fun bind(item: RatingItem.MultiplierCard) {
        item.item.run {
            // Multiplier views are shown only when the multiplier is above 1
            with(this > 1.0) {
                binding.unusualMultiplierContainerMedium.isVisible = this
                binding.unusualMultiplierIndicator.isVisible = this
                binding.unusualMultiplier.isVisible = this
            }
            // The text is filled even when the view is hidden, with the multiplier as the format
            // argument.
            binding.unusualMultiplier.text = stringProvider.getString(R.string.unusualRatingMultiplier, this)
        }
    }
}
