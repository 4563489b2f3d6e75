/*
 * Binds the friends title on a profile. It renders the item's data into the title view, then sets
 * wording for either a public profile or the user's own. The click listener is attached once in
 * init and forwards taps to an optional callback.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends

import android.view.View
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemProfileFriendsTitleBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileFriendsTitleViewHolder(
    containerView: View,
    private val onItemClickListener: (() -> Unit)?
) : BaseLocalizationViewHolder<ProfileItem.FriendsTitle>(containerView) {
    private val binding = ItemProfileFriendsTitleBinding.bind(containerView)

    init {
        binding.title.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    override fun bind(item: ProfileItem.FriendsTitle) = with(binding) {
        title.render(item.item)
        // The text comes from the inherited stringProvider. isPublic true picks
        // publicProfileFriendsTitle, and false picks profileFriendsTitle.
        title.setTitle(
            if (item.isPublic) {
                stringProvider.getString(R.string.publicProfileFriendsTitle)
            } else {
                stringProvider.getString(R.string.profileFriendsTitle)
            }
        )
    }

}
