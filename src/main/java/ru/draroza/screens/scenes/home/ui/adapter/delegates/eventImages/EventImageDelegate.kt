/*
 * Creates view holders for event header images by inflating item_event_header_image with
 * attachToRoot set to false, because the list attaches the view itself.
 */
package ru.draroza.screens.scenes.home.ui.adapter.delegates.eventImages

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem
import ru.draroza.screens.scenes.home.ui.adapter.holders.eventImages.EventImageViewHolder

class EventImageDelegate : BaseAdapterDelegate<EventHeaderImageItem, EventHeaderImageItem, EventImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): EventImageViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_event_header_image, parent, false)
            .run { EventImageViewHolder(this) }
    }

    /**
     * Claims every item, which works because it is the sole delegate of its adapter.
     */
    override fun isForViewType(item: EventHeaderImageItem) = true
}
