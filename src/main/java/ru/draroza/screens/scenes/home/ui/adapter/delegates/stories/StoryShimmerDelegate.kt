/*
 * Renders StoryItem.Loading items with the item_story_shimmer layout; isForViewType claims no
 * other StoryItem subtype.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.StoryItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.stories.StoryShimmerViewHolder

class StoryShimmerDelegate : BaseAdapterDelegate<StoryItem.Loading, StoryItem, StoryShimmerViewHolder>() {

    override fun isForViewType(item: StoryItem): Boolean = item is StoryItem.Loading

    /**
     * Attach is false because the adapter, not the inflater, adds the row to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoryShimmerViewHolder =
        StoryShimmerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_story_shimmer, parent, false))
}
