/*
 * Supplies video attachment rows. It accepts only AttachmentItem.Video items and inflates the
 * shared item_chat_media_attachment layout. It passes the optional delete callback into each
 * VideoAttachmentsViewHolder. Unlike images, videos get no tap callback.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.video

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * Делегат для adapter, для показа видео
 * @param onDeleteClick коллбэк, когда нажали на кнопку
 */
class VideoAttachmentsDelegate(private val onDeleteClick: ((AttachmentItem) -> Unit)?)
    : BaseAdapterDelegate<AttachmentItem.Video, AttachmentItem, VideoAttachmentsViewHolder>() {

    override fun isForViewType(item: AttachmentItem) = item is AttachmentItem.Video

    override fun onCreateViewHolder(parent: ViewGroup): VideoAttachmentsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_media_attachment, parent, false)
        // A null callback hides the delete button in every holder built here.
        return VideoAttachmentsViewHolder(view, onDeleteClick)
    }
}
