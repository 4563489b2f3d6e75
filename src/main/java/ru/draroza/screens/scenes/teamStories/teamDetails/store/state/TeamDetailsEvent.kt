/*
 * One-off screen effects: an error whose text may be null, or a leave-confirmation dialog request.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamDetailsEvent : Event {
    data class ShowError(val error: String?) : TeamDetailsEvent()
    data object ShowLeaveConfirmDialog : TeamDetailsEvent()
}
