/*
 * Holds the row for a MessageItem.Paging entry; bind reads nothing from the item, so the row shows
 * its inflated layout unchanged.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.paging

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem

class MessagePageViewHolder(
    containerView: View,
) : BaseLocalizationViewHolder<MessageItem.Paging>(containerView) {
    override fun bind(item: MessageItem.Paging) {
    }
}
