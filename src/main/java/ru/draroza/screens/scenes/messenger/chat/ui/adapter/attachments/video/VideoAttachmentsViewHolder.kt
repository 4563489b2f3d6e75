/*
 * Shows a video attachment as a preview loaded by Glide, with the play icon made visible on top.
 * bind records the item and starts the load. The single delete listener set in init reports the
 * recorded item. The image itself has no click handler.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.video

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemChatMediaAttachmentBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * Viewholder для показа превью видео
 * @param containerView вью держателя
 * @param onDeleteClick коллбэк, когда нажали на кнопку
 */
class VideoAttachmentsViewHolder(containerView: View, private val onDeleteClick: ((AttachmentItem) -> Unit)?)
    : BaseLocalizationViewHolder<AttachmentItem.Video>(containerView) {

    /**
     * Null before the first bind, so an early delete click is ignored.
     */
    private var videoData: AttachmentItem.Video? = null

    private val binding = ItemChatMediaAttachmentBinding.bind(containerView)

    override fun bind(item: AttachmentItem.Video): Unit = with(binding) {
        val media = item.item
        videoData = item

        playImage.visibility = View.VISIBLE
        delete.visibility = if (onDeleteClick != null) View.VISIBLE else View.GONE

        // Uses 246 for both arguments, the same value as ImageAttachmentsViewHolder.IMAGE_SIZE, so
        // image and video holders call transform with identical arguments.
        Glide.with(context)
            .load(media.path.transform(246, 246))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    /**
     * Must follow the binding declaration, because property initializers and init blocks execute
     * in declaration order.
     */
    init {
        binding.delete.setOnClickListener {
            videoData?.let { onDeleteClick?.invoke(it) }
        }
    }
}
