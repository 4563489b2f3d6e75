/*
 * Supplies image attachment rows. It accepts only AttachmentItem.Image items and inflates the same
 * item_chat_media_attachment layout used for documents and videos. It passes both optional
 * callbacks, delete and a tap on the picture, into each ImageAttachmentsViewHolder.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.image

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * делегат для изображений
 * @param onDeleteClick коллбэк, когда нажали кнопку удаления
 * @param onItemClick коллбэк, когда нажали на само изображение
 */
class ImageAttachmentsDelegate(private val onDeleteClick: ((AttachmentItem) -> Unit)?, private val onItemClick: ((AttachmentItem) -> Unit)?)
    : BaseAdapterDelegate<AttachmentItem.Image, AttachmentItem, ImageAttachmentsViewHolder>() {

    override fun isForViewType(item: AttachmentItem) = item is AttachmentItem.Image

    override fun onCreateViewHolder(parent: ViewGroup): ImageAttachmentsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_media_attachment, parent, false)
        // Either callback may be null. The holder then hides the delete button, or a tap on the
        // image invokes nothing.
        return ImageAttachmentsViewHolder(view, onDeleteClick, onItemClick)
    }

}
