package ru.draroza.screens.scenes.teamStories.teamDetails.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsReducer : Reducer<TeamDetailsState, TeamDetailsAction> {
    /**
     * Leave and team-load progress share one activeState, so a leave failure shows as Error just
     * like a load failure. Only a successful team load clears isRefreshing. Unhandled actions
     * return the state unchanged.
     */
    override fun reduce(action: TeamDetailsAction, state: TeamDetailsState): TeamDetailsState = when (action) {
        is TeamDetailsAction.TeamProgress.Loading -> state.copy(activeState = ActiveState.InProgress)
        is TeamDetailsAction.TeamProgress.Failed -> state.copy(activeState = ActiveState.Error)
        is TeamDetailsAction.TeamProgress.Succeed -> state.copy(isRefreshing = false, activeState = ActiveState.Success, team = action.team)
        is TeamDetailsAction.LeaveProgress.Loading -> state.copy(activeState = ActiveState.InProgress)
        is TeamDetailsAction.LeaveProgress.Failed -> state.copy(activeState = ActiveState.Error)
        is TeamDetailsAction.LeaveProgress.Succeed -> state.copy(activeState = ActiveState.Success)
        else -> state
    }
}
