/*
 * Loads an event header image with Glide into one reusable target per holder, so the row shows the
 * fetched drawable with a cross-fade and a center crop. Before loading, the URL is passed through
 * the transform extension with a width of 700 and a height of 500.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.eventImages

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemEventHeaderImageBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem

class EventImageViewHolder(containerView: View) : BaseViewHolder<EventHeaderImageItem>(containerView) {

    private val binding = ItemEventHeaderImageBinding.bind(containerView)

    /**
     * Kept as a field so every bind reuses the same target. Glide clears the earlier request on a
     * target before it starts a new one, so a recycled row does not receive a stale image from its
     * previous item.
     */
    private val customTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.root.setImageDrawable(resource)
        }

        // Replaces the current drawable with the placeholder when the load is cleared.
        override fun onLoadCleared(placeholder: Drawable?) {
            binding.root.setImageDrawable(placeholder)
        }
    }

    override fun bind(item: EventHeaderImageItem) {
        Glide.with(context)
            .load(item.url.transform(IMAGE_WIDTH, IMAGE_HEIGHT))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(customTarget)
    }

    companion object {
        private const val IMAGE_HEIGHT = 500
        private const val IMAGE_WIDTH = 700
    }

}
