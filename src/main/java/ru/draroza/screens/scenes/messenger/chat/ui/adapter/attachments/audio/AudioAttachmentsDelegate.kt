/*
 * Renders audio attachments: isForViewType claims only Audio items, and onCreateViewHolder
 * inflates the shared media attachment layout without attaching it to the parent, then hands the
 * delete callback to the view holder.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.audio

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

class AudioAttachmentsDelegate(
    private val onDeleteClick: ((item: AttachmentItem) -> Unit)?,
) : BaseAdapterDelegate<AttachmentItem.Audio, AttachmentItem, AudioAttachmentsViewHolder>() {

    override fun isForViewType(item: AttachmentItem): Boolean {
        return item is AttachmentItem.Audio
    }

    override fun onCreateViewHolder(parent: ViewGroup): AudioAttachmentsViewHolder {
        // A null delete callback is passed as it is, and the holder then hides its delete button.
        return AudioAttachmentsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_media_attachment, parent, false),
            onDeleteClick = onDeleteClick,
        )
    }
}
