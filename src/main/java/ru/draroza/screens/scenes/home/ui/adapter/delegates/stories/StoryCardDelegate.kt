/*
 * Adapter delegate for single story cards in a StoryItem list rather than a HomeItem list. Only
 * StoryItem.Data entries are matched, each shown by a StoryCardViewHolder inflated from
 * item_story_card with the required click callback.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.stories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.StoryItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.stories.StoryCardViewHolder

class StoryCardDelegate(
    private val onItemClick: (StoryHeader) -> Unit,
) : BaseAdapterDelegate<StoryItem.Data, StoryItem, StoryCardViewHolder>() {

    /**
     * Other StoryItem subtypes are not claimed by this delegate.
     */
    override fun isForViewType(item: StoryItem): Boolean = item is StoryItem.Data

    override fun onCreateViewHolder(parent: ViewGroup): StoryCardViewHolder {
        return StoryCardViewHolder(
            onItemClick,
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_story_card,
                parent,
                false
            )
        )
    }

    /**
     * The cast assumes the detached holder came from this delegate; cleanUp runs after the base
     * handling.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as StoryCardViewHolder).cleanUp()
    }
}
