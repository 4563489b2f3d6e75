package ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem

class ChatsPagingViewHolder(root: View) : BaseViewHolder<ChatItem.Paging>(root) {
    /**
     * Nothing to bind, so every paging row looks the same.
     */
    override fun bind(item: ChatItem.Paging) {}
}
