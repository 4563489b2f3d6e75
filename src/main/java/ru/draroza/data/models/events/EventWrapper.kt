/*
 * Wraps one Event, read from a JSON object under its event key.
 */
package ru.draroza.data.models.events

data class EventWrapper(
    val event: Event
)
