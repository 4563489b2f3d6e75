/*
 * One-off competitions screen events; ShowError's message may be null.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.state

import ru.draroza.mvi.entities.Event

sealed class CompetitionsEvent : Event {
    data class ShowError(val message: String?) : CompetitionsEvent()
}
