/*
 * Renders the chat's Paging message item with the shared item_paging layout; isForViewType claims
 * no other MessageItem subtype.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem

class MessagePageDelegate : BaseAdapterDelegate<MessageItem.Paging, MessageItem, MessagePageViewHolder>() {

    override fun isForViewType(item: MessageItem): Boolean {
        return item is MessageItem.Paging
    }

    override fun onCreateViewHolder(parent: ViewGroup): MessagePageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_paging, parent, false)

        // MessagePageViewHolder lives in this same package, which is why it needs no import.
        return MessagePageViewHolder(containerView = view)
    }
}
