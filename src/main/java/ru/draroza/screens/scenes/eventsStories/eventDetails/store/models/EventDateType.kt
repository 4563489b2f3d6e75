/*
 * Event date type whose only constant has a text title.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

enum class EventDateType {
    ACTIVE;

    val title: String
        get() = when (this) {
            ACTIVE -> "active"
        }
}
