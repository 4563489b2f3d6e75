/*
 * Produces rows for document attachments in the media list. It claims only MediaItem.Document
 * entries and inflates item_media_document into a DocumentMediaViewHolder. The message type and
 * click callback are passed to the holder unchanged.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.document

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.media.DocumentData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType

class DocumentMediaDelegate(
    private val messageType: MessageType,
    private val onItemClickListener: (DocumentData) -> Unit,
) : BaseAdapterDelegate<MediaItem.Document, MediaItem, DocumentMediaViewHolder>() {

    /**
     * Returning true only for Document keeps the other subtypes away from DocumentMediaViewHolder,
     * whose bind accepts only MediaItem.Document.
     */
    override fun isForViewType(item: MediaItem): Boolean {
        return item is MediaItem.Document
    }

    /**
     * Passing false for attachToRoot returns the inflated view unattached, leaving the
     * RecyclerView to add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DocumentMediaViewHolder {
        return DocumentMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_document, parent, false),
            messageType,
            onItemClickListener
        )
    }
}
