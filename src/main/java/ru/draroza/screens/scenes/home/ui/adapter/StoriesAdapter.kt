/*
 * Diffs and renders a list of loaded stories and loading placeholders. A card delegate draws
 * loaded stories and passes clicks to onItemClick with the story header, and a shimmer delegate
 * draws the placeholders.
 */
package ru.draroza.screens.scenes.home.ui.adapter

import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.home.store.models.StoryItem
import ru.draroza.screens.scenes.home.ui.adapter.delegates.stories.StoryCardDelegate
import ru.draroza.screens.scenes.home.ui.adapter.delegates.stories.StoryShimmerDelegate

class StoriesAdapter(
    onItemClick: (StoryHeader) -> Unit
) : BaseDelegationAdapter<StoryItem>(
    itemCallback = object : BaseItemCallback<StoryItem>() {
        override fun areItemsTheSame(oldItem: StoryItem, newItem: StoryItem): Boolean {
            // Any two loading placeholders count as the same entry, while loaded stories match by
            // id.
            return (oldItem is StoryItem.Loading && newItem is StoryItem.Loading) ||
                    (oldItem is StoryItem.Data && newItem is StoryItem.Data && oldItem.item.id == newItem.item.id)
        }

        override fun areContentsTheSame(oldItem: StoryItem, newItem: StoryItem): Boolean {
            // A loaded story is rebound when its title, avatar or viewed flag changes. For
            // example, only isViewed flipping from false to true still gives false here and
            // triggers a rebind.
            return (oldItem is StoryItem.Loading && newItem is StoryItem.Loading) ||
                    (oldItem is StoryItem.Data && newItem is StoryItem.Data &&
                            oldItem.item.title == newItem.item.title &&
                            oldItem.item.avatar == newItem.item.avatar &&
                            oldItem.item.isViewed == newItem.item.isViewed)
        }
    }
) {
    init {
        delegatesManager += StoryCardDelegate(onItemClick)
        delegatesManager += StoryShimmerDelegate()
    }
}
