/*
 * Converts between the parcelable snapshot and the store's SimilarEventsState by copying the three
 * ids across in both directions.
 */
@file:JvmName("SimilarEventsStateParcelableKt")

package ru.draroza.screens.scenes.eventsStories.similarEvents.ui

import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

fun SimilarEventsStateParcelable.toState() = SimilarEventsState(
    regionId = regionId,
    cityId = cityId,
    eventId = eventId
)

fun SimilarEventsState.toParcelable() = SimilarEventsStateParcelable(
    regionId = regionId,
    cityId = cityId,
    eventId = eventId
)
