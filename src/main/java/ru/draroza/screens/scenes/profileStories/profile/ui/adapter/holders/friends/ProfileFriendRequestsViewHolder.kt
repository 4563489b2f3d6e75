/*
 * Shows the friend requests row. A tap on its label calls an optional callback, and bind passes
 * the request avatars and a total count to a members view drawn in the dark style.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemFriendRequestsBinding
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileFriendRequestsViewHolder(
    containerView: View,
    private val onItemClickListener: (() -> Unit)?
) : BaseViewHolder<ProfileItem.FriendRequests>(containerView) {
    private val binding = ItemFriendRequestsBinding.bind(containerView)

    init {
        binding.label.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    override fun bind(item: ProfileItem.FriendRequests) {
        // A request with no avatar becomes an empty entry instead of being dropped, so the list
        // keeps one entry per request.
        val processedAvatars = item.items.map {
            it.avatar.orEmpty()
        }

        // item.count is passed as membersCount unchanged. No subtraction for the shown avatars
        // happens here.
        binding.users.render(
            type = ViewType.DARK,
            visibleMembers = processedAvatars,
            membersCount = item.count
        )
    }

}
