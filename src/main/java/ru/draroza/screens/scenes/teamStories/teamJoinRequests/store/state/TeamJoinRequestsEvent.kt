/*
 * One-off events for the join requests screen; ShowError may carry a null message.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamJoinRequestsEvent : Event {
    data class ShowError(val error: String?) : TeamJoinRequestsEvent()
}
