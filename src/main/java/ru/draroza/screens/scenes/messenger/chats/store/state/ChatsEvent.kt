/*
 * Carries a one-off error message for the chat screen, and that message may be null.
 */
package ru.draroza.screens.scenes.messenger.chats.store.state

import ru.draroza.mvi.entities.Event

sealed class ChatsEvent : Event {
    data class ShowError(val error: String?) : ChatsEvent()
}
