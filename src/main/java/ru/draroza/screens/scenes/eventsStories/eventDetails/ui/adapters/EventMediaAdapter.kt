/*
 * Adapter for an event's media list, which mixes image cards and video cards. Its item callback
 * lets list diffing tell apart cards of the two kinds. It registers one delegate per card kind and
 * forwards clicks to the matching callback.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters

import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.media.EventImageCardDelegate
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.media.EventVideoCardDelegate

class EventMediaAdapter(
    onImageClick: (ImageData) -> Unit,
    onVideoClick: (VideoData) -> Unit
) : BaseDelegationAdapter<EventMediaItem>(
    itemCallback = object : BaseItemCallback<EventMediaItem>() {
        /**
         * Two items count as the same only when they are the same card kind and share an item id.
         * For example, an image with id 5 and a video with id 5 are different items.
         */
        override fun areItemsTheSame(oldItem: EventMediaItem, newItem: EventMediaItem) =
            if (oldItem is EventMediaItem.ImageCard && newItem is EventMediaItem.ImageCard) {
                oldItem.item.id == newItem.item.id
            } else oldItem is EventMediaItem.VideoCard && newItem is EventMediaItem.VideoCard && oldItem.item.id == newItem.item.id

        /**
         * Contents are compared by url alone, so a change to other fields does not redraw a card.
         * When both urls are null they count as equal.
         */
        override fun areContentsTheSame(oldItem: EventMediaItem, newItem: EventMediaItem) = when {
            oldItem is EventMediaItem.ImageCard && newItem is EventMediaItem.ImageCard -> {
                oldItem.item.image?.url == newItem.item.image?.url
            }
            oldItem is EventMediaItem.VideoCard && newItem is EventMediaItem.VideoCard -> {
                oldItem.item.video?.url == newItem.item.video?.url
            }
            else -> false
        }
    }
) {

    init {
        // The delegates hand over a nullable item, and a null is dropped, so onImageClick and
        // onVideoClick only ever see non-null data.
        delegatesManager += EventImageCardDelegate { it?.let(onImageClick) }
        delegatesManager += EventVideoCardDelegate { it?.let(onVideoClick) }
    }
}
