/*
 * One-off signals for the screen: a payload-free user error, or an error with a possibly null
 * message.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state

import ru.draroza.mvi.entities.Event

sealed class AppInviteOwnerEvent : Event {

    data object ShowUserError : AppInviteOwnerEvent()
    data class ShowError(val error: String?) : AppInviteOwnerEvent()

}
