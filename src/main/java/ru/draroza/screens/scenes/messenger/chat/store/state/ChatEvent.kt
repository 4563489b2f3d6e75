/*
 * The closed set of one-off chat events, as subtypes of Event. Most cases are payload-free
 * objects; only ShowError and ShowMessagePopup carry the data needed to present them.
 */
package ru.draroza.screens.scenes.messenger.chat.store.state

import android.view.View
import ru.draroza.data.models.chats.Message
import ru.draroza.mvi.entities.Event
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageActionType

sealed class ChatEvent : Event {
    data object ShowVideoSizeWarning : ChatEvent()
    data object ShowVideoFormatWarning : ChatEvent()

    data object ShowMediaSelectDialog : ChatEvent()

    data object ShowLocationFileWarning : ChatEvent()
    data object ShowWriteFileError : ChatEvent()

    data object ShowConvertFileError : ChatEvent()

    data class ShowError(val error: String?) : ChatEvent()

    /**
     * Pairs the message with the View the popup anchors to and the action types it offers; the
     * event holds a reference to that View.
     */
    data class ShowMessagePopup(
        val message: Message,
        val anchorView: View,
        val items: List<MessageActionType>
    ) : ChatEvent()
}
