/*
 * Draws a card for one social network by picking the icon drawable, from the design module's
 * resources, that matches the item's type.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.holders

import android.view.View
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemSocialNetworkCardBinding
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType

class SocialNetworkCardViewHolder(
    containerView: View
) : BaseViewHolder<SocialNetworkItem.Card>(containerView) {

    private val binding = ItemSocialNetworkCardBinding.bind(containerView)

    override fun bind(item: SocialNetworkItem.Card) {
        binding.icon.setImageResource(
            when (item.type) {
                SocialNetworkType.VK -> R.drawable.ic_vk
                SocialNetworkType.OK -> R.drawable.ic_ok
            }
        )
    }
}
