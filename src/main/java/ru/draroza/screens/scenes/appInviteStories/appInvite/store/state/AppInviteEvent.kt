/*
 * One-off events the invite screen's store emits: an error whose message may be null, and two
 * clipboard copy requests carrying text.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.state

import ru.draroza.mvi.entities.Event

sealed class AppInviteEvent : Event {
    data class ShowError(val message: String?): AppInviteEvent()
    data class CopyToClipBoard(val text: String): AppInviteEvent()
    data class CopyUserId(val text: String): AppInviteEvent()
}
