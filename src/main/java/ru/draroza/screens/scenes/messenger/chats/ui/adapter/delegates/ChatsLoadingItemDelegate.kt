/*
 * Renders ChatItem.Loading entries with the item_chat_shimmer placeholder layout; isForViewType
 * claims no other ChatItem subtype.
 */
package ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders.ChatsLoadingViewHolder

class ChatsLoadingItemDelegate :
    BaseAdapterDelegate<ChatItem.Loading, ChatItem, ChatsLoadingViewHolder>() {

    override fun isForViewType(item: ChatItem): Boolean =
        item is ChatItem.Loading

    /**
     * The return type is inferred from the constructor call; attach false leaves adding the row to
     * the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ChatsLoadingViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_shimmer, parent, false)
    )
}
