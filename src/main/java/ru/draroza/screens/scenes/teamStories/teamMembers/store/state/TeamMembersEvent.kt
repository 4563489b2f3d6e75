/*
 * Single event case: an error message, possibly null, to display.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamMembersEvent : Event {
    data class ShowError(
        val error: String?
    ) : TeamMembersEvent()
}
