/*
 * Builds the related-event cards: it claims only RelatedEventItem.Card entries, inflates
 * item_related_event_card for each, and gives every new RelatedEventCardViewHolder the one
 * callback received at construction. Unlike the media delegates, the callback receives the whole
 * Card item rather than data taken out of it.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.relatedEvents

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.relatedEvents.RelatedEventCardViewHolder

class RelatedEventCardDelegate(onItemClick: (item: RelatedEventItem.Card) -> Unit) :
    BaseAdapterDelegate<RelatedEventItem.Card, RelatedEventItem, RelatedEventCardViewHolder>() {

    private val onItemClick: (item: RelatedEventItem.Card) -> Unit

    override fun isForViewType(item: RelatedEventItem): Boolean = item is RelatedEventItem.Card

    override fun onCreateViewHolder(parent: ViewGroup): RelatedEventCardViewHolder {
        // attachToRoot false keeps the view detached so the list can add it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_related_event_card, parent, false)
        return RelatedEventCardViewHolder(onItemClick, view)
    }

    init {
        this.onItemClick = onItemClick
    }
}
