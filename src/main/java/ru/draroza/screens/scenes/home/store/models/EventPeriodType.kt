/*
 * Two-value marker telling an event's start apart from its end.
 */
package ru.draroza.screens.scenes.home.store.models

enum class EventPeriodType {
    START, END
}
