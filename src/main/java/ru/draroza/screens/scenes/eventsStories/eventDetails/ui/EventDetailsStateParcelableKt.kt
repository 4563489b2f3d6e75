/*
 * Maps the parcelable snapshot to and from EventDetailsState, carrying only the id.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui

import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

fun EventDetailsStateParcelable.toState() = EventDetailsState(id = id)

fun EventDetailsState.toParcelable() = EventDetailsStateParcelable(id = id)
