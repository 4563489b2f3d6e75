/*
 * Declares a reactive source that loads an Event for an Int key.
 */
package ru.draroza.data.sources.events.eventDetails

import ru.draroza.data.models.events.Event
import ru.draroza.data.network.core.ReactiveSource

abstract class EventDetailsSource : ReactiveSource<Event, Int>()
