/*
 * Displays an image attachment thumbnail that Glide loads into the shared media layout. bind
 * records the current item, hides the play icon, shows delete only when a delete callback exists,
 * and starts the load. Both click listeners are set once in init and read the recorded item, so
 * they report whichever item was bound last.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.attachments.image

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemChatMediaAttachmentBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

/**
 * Viewholder фотографии
 * @param containerView вью держателя
 * @param onDeleteClick коллбэк, когда нажали на кнопку удаления фотографии
 * @param onItemClick коллбэк, когда нажали на саму фотографию
 */
class ImageAttachmentsViewHolder(
    containerView: View,
    private val onDeleteClick: ((AttachmentItem) -> Unit)?,
    private val onItemClick: ((AttachmentItem) -> Unit)?
    ) : BaseLocalizationViewHolder<AttachmentItem.Image>(containerView) {

    /**
     * Null until the first bind, so earlier clicks are dropped.
     */
    private var imageData: AttachmentItem.Image? = null

    private val binding = ItemChatMediaAttachmentBinding.bind(containerView)

    override fun bind(item: AttachmentItem.Image): Unit = with(binding) {
        val media = item.item
        imageData = item
        playImage.visibility = View.GONE

        delete.visibility = if (onDeleteClick != null) View.VISIBLE else View.GONE

        // Passes IMAGE_SIZE for both arguments of transform on the path. CenterCrop then fills the
        // image view, and the result cross-fades in.
        Glide.with(context)
            .load(media.path.transform(IMAGE_SIZE,IMAGE_SIZE))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    companion object {
        const val IMAGE_SIZE = 246
    }

    /**
     * This block must stay below binding. Initializers and init blocks run in source order, so
     * binding would not yet be assigned here otherwise.
     */
    init {
        binding.delete.setOnClickListener {
            imageData?.let { onDeleteClick?.invoke(it) }
        }
        binding.image.setOnClickListener {
            imageData?.let { onItemClick?.invoke(it) }
        }
    }
}
