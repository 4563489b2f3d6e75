/*
 * Builds the friends list adapter from three delegates for paging, shimmer and friend card rows of
 * FriendItem, with a diff callback that matches cards by userId. The click callbacks given here go
 * to the card delegate, which hands them to each card holder. Only the user callback is required.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates.FriendCardDelegate
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates.FriendPagingDelegate
import ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.delegates.FriendShimmerDelegate

class FriendsAdapter(
    onUserClickListener: (Int) -> Unit,
    onChatClickListener: ((Int) -> Unit)? = null,
    onAcceptClickListener: ((Int) -> Unit)? = null,
    onRejectClickListener: ((Int) -> Unit)? = null
) : BaseDelegationAdapter<FriendItem>(
    object : BaseItemCallback<FriendItem>() {

        override fun areItemsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
            // Only two cards can match, so the diff treats paging and shimmer entries as removed
            // and reinserted.
            return oldItem is FriendItem.Card && newItem is FriendItem.Card
                    && oldItem.item.userId == newItem.item.userId
        }

        override fun areContentsTheSame(oldItem: FriendItem, newItem: FriendItem): Boolean {
            // Cards count as unchanged when their name, avatar, position and rate are equal.
            return oldItem is FriendItem.Card && newItem is FriendItem.Card
                    && oldItem.item.fio == newItem.item.fio
                    && oldItem.item.avatar == newItem.item.avatar
                    && oldItem.item.position == newItem.item.position
                    && oldItem.item.rate == newItem.item.rate
        }
    }
) {
    init {
        delegatesManager += FriendPagingDelegate()
        delegatesManager += FriendShimmerDelegate()
        // The callbacks are passed in the card delegate's order (user, accept, reject, chat), not
        // in this constructor's order.
        delegatesManager += FriendCardDelegate(
            onUserClickListener,
            onAcceptClickListener,
            onRejectClickListener,
            onChatClickListener
        )
    }
}
