/*
 * Events carrying a token string to load, or an error message that may be null.
 */
package ru.draroza.screens.scenes.vpsh.store.state

import ru.draroza.mvi.entities.Event

sealed class VpshEvent : Event {

    data class LoadUrl(val token: String) : VpshEvent()

    data class ShowError(val message: String?) : VpshEvent()
}
