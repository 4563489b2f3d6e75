/*
 * Lets the friends adapter render Shimmer items, claiming only that subtype and inflating
 * item_friend_shimmer for each holder it creates.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.holders.FriendShimmerViewHolder

/**
 * Shows a placeholder card while the first page of friends loads.
 */
class FriendShimmerDelegate : BaseAdapterDelegate<FriendItem.Shimmer, FriendItem, FriendShimmerViewHolder>() {

    override fun isForViewType(item: FriendItem): Boolean = item is FriendItem.Shimmer

    override fun onCreateViewHolder(parent: ViewGroup): FriendShimmerViewHolder {
        // Inflates against parent with attach false, so the row takes the list's layout params
        // while the adapter adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_shimmer, parent, false)
        return FriendShimmerViewHolder(view)
    }
}
