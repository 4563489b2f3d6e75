/*
 * Defines one-off events for this screen; ShowError may carry a null message.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamEmptyEvent : Event {
    data class ShowError(val error: String?) : TeamEmptyEvent()
}
