/*
 * One-off store event; its only case carries a nullable error message.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamMyEvent : Event {
    data class ShowError(val error: String?) : TeamMyEvent()
}
