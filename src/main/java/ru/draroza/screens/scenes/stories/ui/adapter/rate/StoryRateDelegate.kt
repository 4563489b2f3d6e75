/*
 * Gives the adapter a view holder for a story's rating entries. isForViewType matches only
 * StoryContentItem.Rate. onCreateViewHolder inflates item_story_rate unattached to the parent and
 * hands it to StoryRateViewHolder.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.rate

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryRateDelegate :
    BaseAdapterDelegate<StoryContentItem.Rate, StoryContentItem, StoryRateViewHolder>() {
    override fun isForViewType(item: StoryContentItem): Boolean = item is StoryContentItem.Rate

    override fun onCreateViewHolder(parent: ViewGroup): StoryRateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent only supplies layout params here.
        val view = layoutInflater.inflate(R.layout.item_story_rate, parent, false)

        return StoryRateViewHolder(view)
    }

}
