/*
 * Shows a profile status row by handing the item's value straight to the status view's setText,
 * keeping no state beyond the view binding.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemProfileStatusBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileStatusViewHolder(
    containerView: View,
) : BaseViewHolder<ProfileItem.Status>(containerView) {

    private val binding = ItemProfileStatusBinding.bind(containerView)

    override fun bind(item: ProfileItem.Status) {
        binding.status.setText(item.item)
    }
}
