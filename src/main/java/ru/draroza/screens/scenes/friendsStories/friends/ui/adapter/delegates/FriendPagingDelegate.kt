/*
 * Lets the friends adapter render its Paging item: isForViewType claims only that subtype, and
 * onCreateViewHolder wraps the item_paging loader layout in a FriendPagingViewHolder.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.holders.FriendPagingViewHolder

/**
 * Shows the loader row that is appended while the next page of friends loads.
 */
class FriendPagingDelegate : BaseAdapterDelegate<FriendItem.Paging, FriendItem, FriendPagingViewHolder>() {

    override fun isForViewType(item: FriendItem): Boolean = item is FriendItem.Paging

    override fun onCreateViewHolder(parent: ViewGroup): FriendPagingViewHolder {
        // The same item_paging layout is used by the event, message and chat paging delegates.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paging, parent, false)
        return FriendPagingViewHolder(view)
    }
}
