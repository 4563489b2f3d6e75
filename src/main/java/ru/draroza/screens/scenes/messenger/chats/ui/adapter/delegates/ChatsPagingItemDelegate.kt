/*
 * Renders ChatItem.Paging entries with the shared item_paging loader layout; isForViewType claims
 * no other ChatItem subtype.
 */
package ru.draroza.screens.scenes.messenger.chats.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem
import ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders.ChatsPagingViewHolder

class ChatsPagingItemDelegate :
    BaseAdapterDelegate<ChatItem.Paging, ChatItem, ChatsPagingViewHolder>() {

    override fun isForViewType(item: ChatItem): Boolean =
        item is ChatItem.Paging

    /**
     * The return type is inferred from the constructor call; attach false leaves adding the row to
     * the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ChatsPagingViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_paging, parent, false)
    )
}
