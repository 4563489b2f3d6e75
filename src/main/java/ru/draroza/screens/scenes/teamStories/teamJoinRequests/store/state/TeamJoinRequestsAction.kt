/*
 * Defines every action a team join requests store handles. These are user intents (start, open a
 * user, bottom reached, back, accept or reject by id) and Loading, Failed and Succeed outcomes for
 * loading requests and for the accept and reject calls. Being sealed, the hierarchy lets a when
 * over it be exhaustive.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state

import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem

sealed class TeamJoinRequestsAction : Action {
    data object Init : TeamJoinRequestsAction()
    data class OnUserClick(val id: Int) : TeamJoinRequestsAction()
    data object OnBottomReached : TeamJoinRequestsAction()
    data object OnBackClick : TeamJoinRequestsAction()
    data class OnAcceptRequestClick(val id: Int) : TeamJoinRequestsAction()
    data class OnRejectRequestClick(val id: Int) : TeamJoinRequestsAction()

    sealed class RequestsProgress : TeamJoinRequestsAction() {
        data object Loading : RequestsProgress()
        data object Failed : RequestsProgress()
        data class Succeed(val items: TeamJoinRequests) : RequestsProgress()
    }

    sealed class AcceptRequestProgress : TeamJoinRequestsAction() {
        data object Loading : AcceptRequestProgress()
        data object Failed : AcceptRequestProgress()
        /**
         * Accept and reject success carry a ready list of items, whereas a successful list load
         * carries a TeamJoinRequests value.
         */
        data class Succeed(val items: List<TeamJoinRequestsItem>) : AcceptRequestProgress()
    }

    sealed class RejectRequestProgress : TeamJoinRequestsAction() {
        data object Loading : RejectRequestProgress()
        data object Failed : RejectRequestProgress()
        data class Succeed(val items: List<TeamJoinRequestsItem>) : RejectRequestProgress()
    }
}
