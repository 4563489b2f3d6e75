/*
 * Shows a document attachment as a fixed document icon inside the shared media layout. bind stores
 * the item and sets up the views. The delete listener is attached once in init and reads the
 * stored item when clicked, so a reused holder always reports the item it currently shows.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.document

import android.view.View
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemChatMediaAttachmentBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * Viewholder документа
 * @param containerView вью держателя
 * @param onDeleteClick коллбэк, когда нажали на кнопку удаления
 */
class DocumentAttachmentsViewHolder(containerView: View, private val onDeleteClick: ((AttachmentItem) -> Unit)?)
    : BaseLocalizationViewHolder<AttachmentItem.Document>(containerView) {

    /**
     * Null until the first bind, so a delete click before then does nothing.
     */
    private var imageData: AttachmentItem.Document? = null

    private val binding = ItemChatMediaAttachmentBinding.bind(containerView)

    override fun bind(item: AttachmentItem.Document) = with(binding) {
        imageData = item
        playImage.visibility = View.GONE
        image.setImageResource(R.drawable.ic_document)
        delete.visibility = if (onDeleteClick != null) View.VISIBLE else View.GONE
    }

    init {
        binding.delete.setOnClickListener {
            imageData?.let { onDeleteClick?.invoke(it) }
        }
    }

}
