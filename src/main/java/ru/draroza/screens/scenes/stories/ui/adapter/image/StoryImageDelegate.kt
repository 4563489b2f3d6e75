/*
 * Supplies the list row for image story items: it accepts only StoryContentItem.Image and inflates
 * item_story_image into a StoryImageViewHolder.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.image

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryImageDelegate : BaseAdapterDelegate<StoryContentItem.Image, StoryContentItem, StoryImageViewHolder>() {

    override fun isForViewType(item: StoryContentItem): Boolean =
            item is StoryContentItem.Image

    /**
     * The layout is inflated against parent for its layout parameters but not attached (false),
     * leaving attachment to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoryImageViewHolder =
            StoryImageViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_story_image, parent, false))
}
