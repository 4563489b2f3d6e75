/*
 * Lists one-off auth events; ShowError carries a message that may be null.
 */
package ru.draroza.screens.scenes.auth.store.state

import ru.draroza.mvi.entities.Event

sealed class AuthEvent : Event {
    data object ShowAuthError : AuthEvent()
    data class NeedLoadUrl(val url: String) : AuthEvent()
    data class ShowError(val message: String?) : AuthEvent()
}
