/*
 * A one-off store event that shows an error whose message may be null.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state

import ru.draroza.mvi.entities.Event

sealed class CompetitionSendEvent : Event {
    data class ShowError(val error: String?) : CompetitionSendEvent()
}
