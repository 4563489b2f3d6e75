/*
 * Builds holders for image items. It claims any MediaViewerItem.Image and inflates the image
 * layout into a holder that gets the bitmap-created and error callbacks. The callbacks pass
 * straight through from the adapter, so every image holder reports to the same two functions.
 */
package ru.draroza.screens.scenes.mediaViewer.ui.adapter.delegates

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.holders.MediaViewerImageItemViewHolder

class MediaViewerImageItemDelegate(
    private val onBitmapCreated: (String, Bitmap) -> Unit,
    private val onBitmapCreationError: () -> Unit,
) : BaseAdapterDelegate<
        MediaViewerItem.Image,
        MediaViewerItem,
        MediaViewerImageItemViewHolder
        >() {

    override fun isForViewType(item: MediaViewerItem): Boolean {
        return item is MediaViewerItem.Image
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaViewerImageItemViewHolder {
        return MediaViewerImageItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_media_viewer_image_item,
                parent,
                false
            ),
            onBitmapCreated,
            onBitmapCreationError
        )
    }
}
