/*
 * Nullable first similar event and total count; defaults mean none.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

import ru.draroza.data.models.events.EventShort

data class SimilarEventsState(
    val firstEvent: EventShort? = null,
    val total: Int = 0,
)
