/*
 * One-shot messages that the competition requests screen shows once as snackbars: an accept
 * success, a reject success, or an error whose text may be null.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state

import ru.draroza.mvi.entities.Event

sealed class CompetitionRequestsEvent : Event {
    data object ShowAcceptRequestSuccessMessage : CompetitionRequestsEvent()
    data object ShowRejectRequestSuccessMessage : CompetitionRequestsEvent()
    data class ShowError(val error: String?) : CompetitionRequestsEvent()
}
