/*
 * One-off team-search event; ShowError's message may be null.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.state

import ru.draroza.mvi.entities.Event

sealed class TeamSearchEvent : Event {
    data class ShowError(val error: String?) : TeamSearchEvent()
}
