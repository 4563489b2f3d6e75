/*
 * Defines the filters screen events; its only variant scrolls the list to an Int position.
 */
package ru.draroza.screens.scenes.filters.store.state

import ru.draroza.mvi.entities.Event

sealed class FiltersEvent : Event {
    data class ScrollToPosition(
        val position: Int
    ) : FiltersEvent()
}
