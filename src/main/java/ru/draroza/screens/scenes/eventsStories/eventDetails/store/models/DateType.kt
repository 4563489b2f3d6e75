package ru.draroza.screens.scenes.eventsStories.eventDetails.store.models

/**
 * Marks which end of an event's time span a date refers to.
 */
enum class DateType {
    /** Начало события */
    START,

    /** Конец события */
    END
}
