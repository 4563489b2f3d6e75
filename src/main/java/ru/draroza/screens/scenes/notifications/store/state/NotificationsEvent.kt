/*
 * Defines one-off events for the notifications screen, kept apart from its state: success and
 * error messages, opening a link, and a new-invite dialog.
 */
package ru.draroza.screens.scenes.notifications.store.state

import ru.draroza.data.models.notifications.Mailing
import ru.draroza.mvi.entities.Event

sealed class NotificationsEvent : Event {
    data object ShowSuccessAttachNotificationsMessage : NotificationsEvent()
    data object ShowAnswerSuccessMessage : NotificationsEvent()
    /**
     * The message is nullable, so handlers must cope with missing text.
     */
    data class ShowError(val message: String?) : NotificationsEvent()
    data class OpenLink(val link: String) : NotificationsEvent()
    data class ShowNewInviteDialog(val mailing: Mailing) : NotificationsEvent()
}
