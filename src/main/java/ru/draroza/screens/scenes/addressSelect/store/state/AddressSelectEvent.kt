/*
 * One-off events for the screen. ShowError may carry a null message.
 */
package ru.draroza.screens.scenes.addressSelect.store.state

import ru.draroza.mvi.entities.Event

sealed class AddressSelectEvent: Event {
    data class ShowError(val error: String?): AddressSelectEvent()
}
