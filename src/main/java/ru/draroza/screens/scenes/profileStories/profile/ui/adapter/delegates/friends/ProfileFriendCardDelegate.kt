/*
 * Adapter delegate for friend cards: it matches ProfileItem.FriendCard, inflates item_friend_card
 * without attaching it to the parent, and hands its four Int-taking callbacks to each new holder.
 * This holder takes the view first and the callbacks after it, so the argument order must follow
 * the holder's constructor when either side changes.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends.ProfileFriendCardViewHolder

class ProfileFriendCardDelegate(
    private val onAcceptClickListener: (Int) -> Unit,
    private val onRejectClickListener: (Int) -> Unit,
    private val onUserClickListener: (Int) -> Unit,
    private val onChatClickListener: (Int) -> Unit
) : BaseAdapterDelegate<ProfileItem.FriendCard, ProfileItem, ProfileFriendCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.FriendCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileFriendCardViewHolder = ProfileFriendCardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_friend_card, parent, false),
        onAcceptClickListener,
        onRejectClickListener,
        onUserClickListener,
        onChatClickListener
    )
}
