package ru.draroza.screens.scenes.teamStories.teamDetails.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsReducer : Reducer<TeamDetailsState, TeamDetailsAction> {
    /**
     * Leave and team-load progress share one active state, so a leave failure shows as Error just
     * like a load failure. Only a successful team load clears isFirstLoading. Unhandled actions
     * return the state unchanged.
     */
    override fun reduce(action: TeamDetailsAction, state: TeamDetailsState): TeamDetailsState = when (action) {
        is TeamDetailsAction.TeamProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is TeamDetailsAction.TeamProgress.Failed -> state.copy(active = ActiveState.Error)
        is TeamDetailsAction.TeamProgress.Succeed -> state.copy(isFirstLoading = false, active = ActiveState.Success, team = action.team)
        is TeamDetailsAction.LeaveProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is TeamDetailsAction.LeaveProgress.Failed -> state.copy(active = ActiveState.Error)
        is TeamDetailsAction.LeaveProgress.Succeed -> state.copy(active = ActiveState.Success)
        else -> state
    }
}
