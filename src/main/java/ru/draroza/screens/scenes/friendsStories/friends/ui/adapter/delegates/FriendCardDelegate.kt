/*
 * Claims the Card items in the friends list and creates their holders from the item_friend_card
 * layout. Every holder gets the same four click callbacks.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.holders.FriendCardViewHolder

class FriendCardDelegate(
    private val onUserClickListener: (Int) -> Unit,
    private val onAcceptClickListener: ((Int) -> Unit)?,
    private val onRejectClickListener: ((Int) -> Unit)?,
    private val onChatClickListener: ((Int) -> Unit)?
) : BaseAdapterDelegate<FriendItem.Card, FriendItem, FriendCardViewHolder>() {
    /**
     * Paging and shimmer items fall through to the other delegates that the adapter registers.
     */
    override fun isForViewType(item: FriendItem): Boolean =
        item is FriendItem.Card

    override fun onCreateViewHolder(parent: ViewGroup): FriendCardViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_friend_card, parent, false)
        return FriendCardViewHolder(
            view,
            onUserClickListener,
            onAcceptClickListener,
            onRejectClickListener,
            onChatClickListener
        )
    }
}
