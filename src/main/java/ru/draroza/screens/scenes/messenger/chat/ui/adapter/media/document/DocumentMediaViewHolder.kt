/*
 * Binds one document attachment row. Each bind stores the DocumentData for the click listener
 * installed once at construction, so a reused holder reports its current item. It also shows the
 * document's clientName as the title and colours that title by who sent the message.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.document

import android.view.View
import ru.draroza.data.models.media.DocumentData
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemMediaDocumentBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType

class DocumentMediaViewHolder(
    containerView: View,
    private val messageType: MessageType,
    private val onItemClickListener: (DocumentData) -> Unit,
) : BaseLocalizationViewHolder<MediaItem.Document>(containerView) {

    private val binding = ItemMediaDocumentBinding.bind(containerView)
    /**
     * Null until the first bind, so a click before then does nothing. It is replaced on every
     * bind.
     */
    private var documentData: DocumentData? = null

    init {
        binding.root.setOnClickListener {
            documentData?.let(onItemClickListener)
        }
    }

    override fun bind(item: MediaItem.Document) {
        item.item.also {
            documentData = it
            // When doc is null the text becomes null, which a TextView shows as empty. This also
            // clears a name left over from a previous item.
            binding.documentTitle.text = it.doc?.clientName
            binding.documentTitle.setTextColor(
                when(messageType) {
                    MessageType.MINE -> binding.documentTitle.context.getColor(R.color.white)
                    MessageType.ALIEN -> binding.documentTitle.context.getColor(R.color.black)
                }
            )
        }
    }
}
