/*
 * Adapter delegate for the friends title row. It matches only ProfileItem.FriendsTitle and
 * inflates item_profile_friends_title without attaching it to the parent. It passes the single
 * no-argument click callback to every holder, so all title rows share one tap handler.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends.ProfileFriendsTitleViewHolder

class ProfileFriendsTitleDelegate(
    private val onItemClickListener: () -> Unit
) : BaseAdapterDelegate<ProfileItem.FriendsTitle, ProfileItem, ProfileFriendsTitleViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.FriendsTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileFriendsTitleViewHolder = ProfileFriendsTitleViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_friends_title, parent, false),
        onItemClickListener
    )
}
