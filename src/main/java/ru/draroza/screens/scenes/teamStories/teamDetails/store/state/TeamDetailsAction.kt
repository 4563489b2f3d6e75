/*
 * Inputs for the team details store: a start signal, the outcomes of loading the team and of
 * leaving it, and button clicks, grouped under sealed subclasses so a `when` over each phase can
 * be exhaustive.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.state

import ru.draroza.data.models.teams.Team
import ru.draroza.mvi.entities.Action

sealed class TeamDetailsAction : Action {
    data object Init : TeamDetailsAction()

    sealed class TeamProgress : TeamDetailsAction() {
        data object Loading : TeamProgress()
        /**
         * Only the success case carries the loaded Team.
         */
        data class Succeed(val team: Team) : TeamProgress()
        data object Failed : TeamProgress()
    }

    sealed class LeaveProgress : TeamDetailsAction() {
        data object Loading : LeaveProgress()
        data object Succeed : LeaveProgress()
        data object Failed : LeaveProgress()
    }

    data object OnBackButtonClick : TeamDetailsAction()
    data object OnDownloadButtonClick : TeamDetailsAction()
    data object OnLeaveButtonClick : TeamDetailsAction()
    /**
     * Distinct from OnLeaveButtonClick, so a leave takes a second, confirming action.
     */
    data object OnLeaveConfirm : TeamDetailsAction()
}
