/*
 * Declares the one-off home screen events; ShowError's message may be null.
 */
package ru.draroza.screens.scenes.home.store.state

import ru.draroza.mvi.entities.Event

sealed class HomeEvent : Event {
    data class ShowError(val error: String?) : HomeEvent()
}
