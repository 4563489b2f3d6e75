/*
 * A one-off event; the fragment answers it by opening a system share chooser.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamInviteEvent : Event {

    data class ShowShareDialog(val link: String) : TeamInviteEvent()
}
