/*
 * Declares the source type that turns an EventsRequest key into an Events result.
 */
package ru.draroza.data.sources.events.events

import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class EventsSource : ReactiveSource<Events, EventsRequest>()
