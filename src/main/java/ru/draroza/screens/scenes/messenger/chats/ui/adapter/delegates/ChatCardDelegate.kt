package ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.chats.Chat
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders.ChatCardViewHolder

class ChatCardDelegate(private val onItemClickListener: (Chat) -> Unit) :
    BaseAdapterDelegate<ChatItem.Card, ChatItem, ChatCardViewHolder>() {

    /**
     * Claims only Card items and leaves other ChatItem types to the other delegates.
     */
    override fun isForViewType(item: ChatItem): Boolean =
        item is ChatItem.Card

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ChatCardViewHolder(
        containerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_card, parent, false),
        onItemClickListener = onItemClickListener
    )
}
