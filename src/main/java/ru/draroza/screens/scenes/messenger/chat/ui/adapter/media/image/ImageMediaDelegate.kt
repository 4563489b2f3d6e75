/*
 * Builds the image cells of a chat media list. The delegate claims MediaItem.Image entries and
 * inflates item_media_image into an ImageMediaViewHolder that reports taps with the item's
 * ImageData. When a holder's view leaves the window, the delegate calls its cleanUp so Glide
 * clears that view.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.image

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.media.ImageData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem

class ImageMediaDelegate(
    private val onItemClickListener: (ImageData) -> Unit,
) : BaseAdapterDelegate<MediaItem.Image, MediaItem, ImageMediaViewHolder>() {

    override fun isForViewType(item: MediaItem) = item is MediaItem.Image

    override fun onCreateViewHolder(parent: ViewGroup) =
        ImageMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_image, parent, false),
            onItemClickListener
        )

    /**
     * The cast assumes the detached holder was created by onCreateViewHolder above.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ImageMediaViewHolder).cleanUp()
    }
}
