/*
 * Builds the image cards of the event media list: it claims only EventMediaItem.ImageCard entries,
 * inflates item_event_media for each, and gives every new EventImageCardViewHolder the one
 * callback received at construction, so all image cards report clicks to the same handler.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.media

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.media.ImageData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.media.EventImageCardViewHolder

class EventImageCardDelegate(onItemClick: (item: ImageData?) -> Unit) :
    BaseAdapterDelegate<EventMediaItem.ImageCard, EventMediaItem, EventImageCardViewHolder>() {

    private val onItemClick: (item: ImageData?) -> Unit

    override fun isForViewType(item: EventMediaItem): Boolean = item is EventMediaItem.ImageCard

    override fun onCreateViewHolder(parent: ViewGroup): EventImageCardViewHolder {
        // Inflating against parent with attachToRoot false gives the view its layout params but
        // leaves attaching it to the list.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_event_media, parent, false)
        return EventImageCardViewHolder(onItemClick, view)
    }

    init {
        this.onItemClick = onItemClick
    }
}
