/*
 * Adapter delegate for the friend-requests row. It matches only ProfileItem.FriendRequests and
 * inflates item_friend_requests without attaching it to the parent. It gives every holder the same
 * no-argument click callback, so each such row reports taps to one function.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends.ProfileFriendRequestsViewHolder

class ProfileFriendRequestsDelegate(
    private val onItemClickListener: () -> Unit
) : BaseAdapterDelegate<ProfileItem.FriendRequests, ProfileItem, ProfileFriendRequestsViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.FriendRequests
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileFriendRequestsViewHolder = ProfileFriendRequestsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_friend_requests, parent, false),
        onItemClickListener
    )
}
