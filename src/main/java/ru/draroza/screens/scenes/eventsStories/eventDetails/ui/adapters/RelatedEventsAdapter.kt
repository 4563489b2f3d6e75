/*
 * Adapter for the related-events list, holding a single card delegate. Its item callback keys
 * cards by item id and redraws a card only when the title, start or end time changes.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RelatedEventItem
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.delegates.relatedEvents.RelatedEventCardDelegate

class RelatedEventsAdapter(
    onTeamClick: (RelatedEventItem.Card) -> Unit
) : BaseDelegationAdapter<RelatedEventItem>(
    itemCallback = object : BaseItemCallback<RelatedEventItem>() {
        /**
         * Ids decide identity, so a card whose id is kept but whose other fields change is updated
         * in place rather than replaced.
         */
        override fun areItemsTheSame(oldItem: RelatedEventItem, newItem: RelatedEventItem) =
            oldItem is RelatedEventItem.Card && newItem is RelatedEventItem.Card && oldItem.item.id == newItem.item.id

        /**
         * Only the title, datetime and datetimeEnd are compared, so changes to any other field
         * leave the drawn card as it was.
         */
        override fun areContentsTheSame(oldItem: RelatedEventItem, newItem: RelatedEventItem) =
            oldItem is RelatedEventItem.Card && newItem is RelatedEventItem.Card &&
                    oldItem.item.title == newItem.item.title &&
                    oldItem.item.datetime == newItem.item.datetime &&
                    oldItem.item.datetimeEnd == newItem.item.datetimeEnd
    }
) {

    init {
        // onTeamClick receives the whole Card item, not just its id.
        delegatesManager += RelatedEventCardDelegate(onTeamClick)
    }
}
