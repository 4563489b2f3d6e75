/*
 * Binds an image story item by using Glide to load its url, passed through transform with 768 and
 * 1024, into the picture view.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.image

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemStoryImageBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryImageViewHolder(
        override val containerView: View
) : BaseViewHolder<StoryContentItem.Image>(containerView) {

    private val binding = ItemStoryImageBinding.bind(containerView)


    override fun bind(item: StoryContentItem.Image): Unit = binding.run {

        // When url is null, the safe call skips transform and Glide receives null. CenterCrop
        // scales the image to fill the view and crops whatever overflows, and the cross-fade fades
        // the loaded image in instead of showing it at once.
        Glide.with(context)
                .load(item.item.data.url?.transform(768, 1024))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(picture)
    }
}
