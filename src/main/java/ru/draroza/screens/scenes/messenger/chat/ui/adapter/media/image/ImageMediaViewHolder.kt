/*
 * Shows one chat image as a center-cropped, cross-faded Glide thumbnail and forwards taps on the
 * whole cell to a callback. bind stores the ImageData and loads into a custom target that writes
 * the result into binding.image. ImageMediaDelegate calls cleanUp on detach, which clears Glide
 * for that view.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.image

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ru.draroza.data.models.media.ImageData
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemMediaImageBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem

class ImageMediaViewHolder(
    containerView: View,
    private val onItemClickListener: (ImageData) -> Unit
) : BaseLocalizationViewHolder<MediaItem.Image>(containerView) {

    private val binding = ItemMediaImageBinding.bind(containerView)
    /**
     * This stays null until bind runs, so a tap before the first bind does nothing. Each bind
     * replaces it, so a tap reports the item currently bound.
     */
    private var imageData: ImageData? = null

    /**
     * Only the ready and cleared states are handled, because onLoadStarted and onLoadFailed are
     * not overridden. While a new load runs or after it fails, the view keeps whatever drawable it
     * already had.
     */
    private val customTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            binding.image.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            binding.image.setImageDrawable(placeholder)
        }
    }

    init {
        binding.root.setOnClickListener {
            imageData?.let {
                onItemClickListener.invoke(it)
            }
        }
    }

    override fun bind(item: MediaItem.Image) {
        imageData = item.item
        Glide
            .with(context)
            .load(item.item.image?.secureUrl?.transform(500, 320))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(customTarget)
    }

    fun cleanUp() {
        Glide.with(context).clear(binding.image)
    }
}
