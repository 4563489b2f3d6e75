/*
 * Lists the actions the competition requests store handles: user intents such as clicks, back
 * press and reaching the list bottom, plus result actions grouped by process. Each process group
 * follows the same Loading, Succeed and Failed pattern that middlewares emit.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.mvi.entities.Action

sealed class CompetitionRequestsAction : Action {
    object Init: CompetitionRequestsAction()
    data class OnUserClick(val id: Int): CompetitionRequestsAction()
    data class OnAcceptClick(val id: Int): CompetitionRequestsAction()
    data class OnRejectClick(val id: Int): CompetitionRequestsAction()
    object OnBackButtonClick : CompetitionRequestsAction()
    object OnBottomReached : CompetitionRequestsAction()

    /**
     * Results of loading the request list, where Succeed carries the loaded data.
     */
    sealed class RequestsProcess: CompetitionRequestsAction() {

        object Loading : RequestsProcess()
        data class Succeed(val data: CompetitionRequestsData) : RequestsProcess()
        object Failed: RequestsProcess()
    }

    sealed class AcceptProcess: CompetitionRequestsAction() {

        object Loading : AcceptProcess()
        data class Succeed(val id: Int) : AcceptProcess()
        object Failed: AcceptProcess()
    }

    /**
     * Emitted by the reject middleware, where Succeed repeats the rejected id so the store can
     * locate that request.
     */
    sealed class RejectProcess: CompetitionRequestsAction() {

        object Loading : RejectProcess()
        data class Succeed(val id: Int): RejectProcess()
        object Failed: RejectProcess()
    }

}
