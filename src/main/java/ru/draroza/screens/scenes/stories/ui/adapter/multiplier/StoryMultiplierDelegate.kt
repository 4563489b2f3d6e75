/*
 * Supplies the list row for multiplier story items: it accepts only StoryContentItem.Multiplier
 * and inflates item_story_multiplier into a StoryMultiplierViewHolder.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.multiplier

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryMultiplierDelegate : BaseAdapterDelegate<StoryContentItem.Multiplier, StoryContentItem, StoryMultiplierViewHolder>() {

    override fun isForViewType(item: StoryContentItem): Boolean =
            item is StoryContentItem.Multiplier

    /**
     * The layout is inflated against parent for its layout parameters but not attached, because
     * the list attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoryMultiplierViewHolder =
            StoryMultiplierViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_story_multiplier, parent, false))
}
