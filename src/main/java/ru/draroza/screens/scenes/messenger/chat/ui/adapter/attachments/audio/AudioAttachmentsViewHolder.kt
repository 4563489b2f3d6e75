/*
 * Binds an audio attachment into the media attachment layout: the play icon is hidden, an audio
 * drawable is shown, and the delete button calls back with the last bound item.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.audio

import android.view.View
import androidx.core.view.isVisible

import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemChatMediaAttachmentBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

class AudioAttachmentsViewHolder(
    containerView: View,
    private val onDeleteClick: ((item: AttachmentItem) -> Unit)?,
) : BaseLocalizationViewHolder<AttachmentItem.Audio>(containerView) {

    private val binding = ItemChatMediaAttachmentBinding.bind(containerView)
    /**
     * Holds the item from the latest bind, so the click listener, set once in init, reports the
     * current item after the holder is reused; before the first bind it is null and a click does
     * nothing.
     */
    private var imageData: AttachmentItem.Audio? = null

    init {
        binding.delete.setOnClickListener {
            imageData?.let {
                onDeleteClick?.invoke(it)
            }
        }
    }

    override fun bind(item: AttachmentItem.Audio) = with(binding) {
        imageData = item
        playImage.isVisible = false
        // Delete is shown only if a callback was given.
        delete.isVisible = onDeleteClick != null
        image.setImageResource(R.drawable.ic_audio)
    }
}
