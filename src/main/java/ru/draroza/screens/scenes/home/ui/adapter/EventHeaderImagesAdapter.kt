/*
 * Backs a list of event header images, where two items count as the same entry when their urls
 * match. A single image delegate renders every item.
 */
package ru.draroza.screens.scenes.home.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.home.store.models.EventHeaderImageItem
import ru.draroza.screens.scenes.home.ui.adapter.delegates.eventImages.EventImageDelegate

class EventHeaderImagesAdapter : BaseDelegationAdapter<EventHeaderImageItem>(
    itemCallback = object : BaseItemCallback<EventHeaderImageItem>() {
        override fun areItemsTheSame(
            oldItem: EventHeaderImageItem,
            newItem: EventHeaderImageItem
        ): Boolean {
            return oldItem.url == newItem.url
        }
    }
) {
    init {
        // This is the adapter's only delegate, so it has to accept every item type.
        delegatesManager += EventImageDelegate()
    }
}
