/*
 * Supplies document attachment rows to a list adapter. It accepts only AttachmentItem.Document
 * items and inflates the item_chat_media_attachment layout, which the image and video delegates
 * also use. It passes the optional delete callback to each DocumentAttachmentsViewHolder it
 * creates.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.document

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * Delegate для отображения документов в listAdapter
 * @param onDeleteClick коллбэк, когда нажали на кнопку
 */
class DocumentAttachmentsDelegate(private val onDeleteClick: ((AttachmentItem) -> Unit)?)
    : BaseAdapterDelegate<AttachmentItem.Document, AttachmentItem, DocumentAttachmentsViewHolder>() {

    /**
     * Any other AttachmentItem subtype returns false, so this delegate never receives images or
     * videos.
     */
    override fun isForViewType(item: AttachmentItem): Boolean = item is AttachmentItem.Document


    override fun onCreateViewHolder(parent: ViewGroup): DocumentAttachmentsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_media_attachment, parent, false)
        // Every holder built here shares the same callback. When it is null, each holder hides its
        // delete button.
        return DocumentAttachmentsViewHolder(view,onDeleteClick)
    }

}
