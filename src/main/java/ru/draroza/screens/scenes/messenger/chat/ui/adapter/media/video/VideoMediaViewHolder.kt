/*
 * Shows a chat video as a center-cropped cover image loaded by Glide and forwards taps on the
 * whole cell to a callback. bind stores the VideoData and loads from the video's url into a custom
 * target that writes every load state into binding.cover. ImageMediaDelegate's video counterpart
 * calls cleanUp on detach to clear Glide for the cover.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.video

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemMediaVideoBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem

class VideoMediaViewHolder(
    containerView: View,
    private val onItemClickListener: (VideoData) -> Unit
) : BaseLocalizationViewHolder<MediaItem.Video>(containerView) {

    private val binding = ItemMediaVideoBinding.bind(containerView)
    private var videoData: VideoData? = null

    /**
     * Unlike the image holder, this target also handles the start and failure of a load. The cover
     * shows the placeholder while loading and the error drawable on failure, so a recycled cell
     * does not keep the previous video's cover.
     */
    private val customTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            binding.cover.setImageDrawable(resource)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            binding.cover.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            binding.cover.setImageDrawable(errorDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            binding.cover.setImageDrawable(placeholder)
        }
    }

    init {
        binding.root.setOnClickListener {
            videoData?.let {
                onItemClickListener.invoke(it)
            }
        }
    }

    override fun bind(item: MediaItem.Video) {
        videoData = item.item
        // A null video or url gives Glide a null model, which it treats as a failed load, so
        // onLoadFailed runs.
        Glide
            .with(context)
            .load(item.item.video?.url?.transform(500, 320))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(customTarget)
    }

    fun cleanUp() {
        Glide.with(context).clear(binding.cover)
    }
}
