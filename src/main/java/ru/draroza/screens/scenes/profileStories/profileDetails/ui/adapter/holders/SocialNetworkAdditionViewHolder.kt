/*
 * Holds the add row and forwards taps on its label to the callback given at construction.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemSocialNetworkAdditionBinding
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem

class SocialNetworkAdditionViewHolder(
    private val onItemClickListener: () -> Unit,
    containerView: View
) : BaseViewHolder<SocialNetworkItem.Addition>(containerView) {

    private val binding = ItemSocialNetworkAdditionBinding.bind(containerView)

    init {
        // Registered once when the holder is created rather than in bind, so a recycled holder is
        // not set up again. bind has nothing to set.
        binding.label.setOnClickListener {
            onItemClickListener()
        }
    }

    override fun bind(item: SocialNetworkItem.Addition) {
    }
}
