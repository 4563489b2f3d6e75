package ru.draroza.screens.scenes.messenger.chats.ui.adapter

import ru.draroza.data.models.chats.Chat
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates.ChatCardDelegate
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates.ChatsLoadingItemDelegate
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates.ChatsPagingItemDelegate

/**
 * Any two Loading items count as one item, and Card items match by chat id; every other pair
 * counts as different items.
 */
class ChatsAdapter(onItemClickListener: (Chat) -> Unit) :
    BaseDelegationAdapter<ChatItem>(
        object : BaseItemCallback<ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                (oldItem is ChatItem.Loading && newItem is ChatItem.Loading)
                        || (oldItem is ChatItem.Card && newItem is ChatItem.Card && oldItem.item.id == newItem.item.id)

            /**
             * Only last message, unread count and update time are compared, so a change to title
             * or image alone does not rebind the card.
             */
            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                (oldItem is ChatItem.Loading && newItem is ChatItem.Loading)
                        || (oldItem is ChatItem.Card && newItem is ChatItem.Card && oldItem.item.lastMessage == newItem.item.lastMessage
                        && oldItem.item.countUnread == newItem.item.countUnread
                        && oldItem.item.updatedAt == newItem.item.updatedAt
                        )
        }
    ) {
    init {
        delegatesManager += ChatsPagingItemDelegate()
        delegatesManager += ChatsLoadingItemDelegate()
        delegatesManager += ChatCardDelegate(
            onItemClickListener = onItemClickListener
        )
    }
}
