/*
 * Wraps a related event with an integer multiplier as a card.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

import ru.draroza.data.models.events.RelatedEvent

sealed class RelatedEventItem {
    data class Card(val item: RelatedEvent, val multiplier: Int) : RelatedEventItem()
}
