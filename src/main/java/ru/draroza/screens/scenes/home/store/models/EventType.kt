/*
 * Two-value choice between an event's card and details form.
 */
package ru.draroza.screens.scenes.home.store.models

enum class EventType {
    CARD,
    DETAILS
}
