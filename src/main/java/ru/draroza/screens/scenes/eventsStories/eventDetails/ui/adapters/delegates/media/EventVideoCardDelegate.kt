/*
 * Builds the video cards of the event media list: it claims only EventMediaItem.VideoCard entries,
 * inflates the same item_event_media layout as the image cards, and gives every new
 * EventVideoCardViewHolder the one callback received at construction, so all video cards share one
 * click handler.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.media

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.media.EventVideoCardViewHolder

class EventVideoCardDelegate(onItemClick: (item: VideoData?) -> Unit) :
    BaseAdapterDelegate<EventMediaItem.VideoCard, EventMediaItem, EventVideoCardViewHolder>() {

    private val onItemClick: (item: VideoData?) -> Unit

    override fun isForViewType(item: EventMediaItem): Boolean = item is EventMediaItem.VideoCard

    override fun onCreateViewHolder(parent: ViewGroup): EventVideoCardViewHolder {
        // Parent supplies context and layout params; attachToRoot is false so the list itself
        // attaches the view.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_event_media, parent, false)
        return EventVideoCardViewHolder(onItemClick, view)
    }

    init {
        this.onItemClick = onItemClick
    }
}
