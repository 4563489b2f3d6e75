/*
 * The actions the competition-send store accepts: screen start, reaching the list bottom, back,
 * search, and a user click that carries the clicked user's id.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.mvi.entities.Action

sealed class CompetitionSendAction : Action {

    /**
     * Stages of a requests load; only Succeed carries the fetched data.
     */
    sealed class RequestsProcess : CompetitionSendAction() {
        data class Succeed(val data: CompetitionRequestsData) : RequestsProcess()
        data object Loading : RequestsProcess()
        data object Failed : RequestsProcess()
    }

    data object Init : CompetitionSendAction()

    data object OnBottomReached : CompetitionSendAction()

    data object OnBackButtonClick : CompetitionSendAction()

    data object OnSearchButtonClick : CompetitionSendAction()

    data class OnUserClick(val id: Int) : CompetitionSendAction()
}
