/*
 * Shows one story card. bind keeps the StoryHeader, sets its title and a viewed or unviewed ring
 * background, and has Glide load the avatar into cover at 128 by 128, center-cropped with a
 * cross-fade. The click listener is set once at construction and reads the kept header, so a tap
 * acts on the story bound last.
 */
package ru.draroza.screens.scenes.home.ui.adapter.holders.stories

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemStoryCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.home.store.models.StoryItem

class StoryCardViewHolder(
    private val onItemClick: (StoryHeader) -> Unit,
    containerView: View
) : BaseViewHolder<StoryItem.Data>(containerView) {

    private val binding: ItemStoryCardBinding = ItemStoryCardBinding.bind(containerView)
    /**
     * Null until the first bind, so a tap before any bind is ignored.
     */
    private var storyHeaderItem: StoryHeader? = null

    init {
        binding.root.setOnClickListener {
            storyHeaderItem?.let(onItemClick)
        }
    }

    override fun bind(item: StoryItem.Data) {
        binding.apply {
            storyHeaderItem = item.item
            val avatar = item.item.avatar
            title.text = storyHeaderItem?.title
            viewedStatus.setBackgroundResource(
                if (storyHeaderItem?.isViewed == true) {
                    R.drawable.bg_story_viewed
                } else {
                    R.drawable.bg_story_unviewed
                }
            )
            Glide.with(context)
                .load(avatar.transform(width = 128, height = 128))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
        }
    }

    /**
     * Cancels any pending Glide request for cover, so a recycled card does not get a late image
     * from its previous story.
     */
    fun cleanUp() {
        Glide.with(context).clear(binding.cover)
    }
}
