/*
 * Events for the public team screen; ShowError carries a nullable message.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamPublicEvent : Event {
    data class ShowError(val error: String?) : TeamPublicEvent()
}
