/*
 * Loads an image url into the cover view with Glide and reports the result through the two
 * constructor callbacks. Each holder builds one listener and adds it to every request that bind
 * makes, so a recycled holder reports for the url it was last bound to. On success the drawable
 * becomes a Bitmap and is passed on with its url; on failure only the error callback runs, without
 * the url or the exception.
 */
package ru.draroza.screens.scenes.mediaViewer.ui.adapter.holders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemMediaViewerImageItemBinding
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

class MediaViewerImageItemViewHolder(
    containerView: View,
    private val onBitmapCreated: (String, Bitmap) -> Unit,
    private val onBitmapCreationError: () -> Unit,
) : BaseViewHolder<MediaViewerItem.Image>(containerView) {

    private val binding = ItemMediaViewerImageItemBinding.bind(containerView)

    private val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onBitmapCreationError.invoke()
            // Returning false lets Glide carry on with its usual failure handling for the target
            // instead of treating the failure as handled here.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Runs after every successful load, including reloads when the holder is rebound.
            // The model is the url that bind loaded.
            onBitmapCreated.invoke(model as String, resource.toBitmap())
            // Returning false lets Glide still put the drawable into the cover view; returning
            // true would leave the view untouched.
            return false
        }
    }

    override fun bind(item: MediaViewerItem.Image) {
        // Loading into binding.cover replaces any earlier Glide request on that view, so a rebound
        // holder drops the old image load.
        Glide.with(context)
            .load(item.url)
            .addListener(requestListener)
            .into(binding.cover)
    }
}
