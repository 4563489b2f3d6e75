/*
 * Gives the adapter a view holder for a story's place-trend entries. isForViewType accepts only
 * StoryContentItem.PlaceTrend. onCreateViewHolder inflates item_story_place_trend unattached and
 * returns StoryPlaceTrendViewHolder around it.
 */
package ru.draroza.screens.scenes.stories.ui.adapter.place

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.stories.store.models.StoryContentItem

class StoryPlaceTrendDelegate :
    BaseAdapterDelegate<StoryContentItem.PlaceTrend, StoryContentItem, StoryPlaceTrendViewHolder>() {
    override fun isForViewType(item: StoryContentItem): Boolean =
        item is StoryContentItem.PlaceTrend

    override fun onCreateViewHolder(parent: ViewGroup): StoryPlaceTrendViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent only supplies layout params; the adapter attaches the view.
        val view =
            layoutInflater.inflate(R.layout.item_story_place_trend, parent, false)

        return StoryPlaceTrendViewHolder(view)
    }

}
