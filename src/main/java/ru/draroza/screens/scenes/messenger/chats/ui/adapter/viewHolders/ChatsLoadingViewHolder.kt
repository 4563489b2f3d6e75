package ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem

class ChatsLoadingViewHolder(root: View) : BaseViewHolder<ChatItem.Loading>(root) {
    /**
     * Nothing to bind, so every loading row looks the same.
     */
    override fun bind(item: ChatItem.Loading) {}
}
