/*
 * Binds a single status string into a profile status card. item.item is written to the status view
 * as it is, with no formatting or fallback.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemProfileStatusBinding
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class UserStatusCardViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<RatingItem.UserStatus>(containerView) {

    private val binding = ItemProfileStatusBinding.bind(containerView)

    override fun bind(item: RatingItem.UserStatus) {
        binding.status.text = item.item
    }
}
