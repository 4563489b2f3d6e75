/*
 * Turns dashboard actions into new states by copying the current state with exactly one field
 * replaced, so no action clears another field. The user, selected tab and home and team filters
 * come straight from the action, while the three device-sending steps map to InProgress, Error and
 * Success of activeState.
 */
package ru.draroza.screens.scenes.dashboard.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

/**
 * Holds no fields, so reduce depends only on its arguments; of the shown actions, Init,
 * OnTokenReceive and OnFiltersClick reach the else branch.
 */
internal class DashboardReducer : Reducer<DashboardState, DashboardAction> {

    /**
     * Any other action returns the given state unchanged.
     */
    override fun reduce(action: DashboardAction, state: DashboardState): DashboardState =
        when (action) {
            is DashboardAction.CurrentUser -> state.copy(currentUser = action.user)
            is DashboardAction.OnTabSelect -> state.copy(selectedTab = action.tab)
            is DashboardAction.OnHomeFiltersSelected -> state.copy(homeFilters = action.filters)
            is DashboardAction.OnTeamFiltersSelected -> state.copy(teamFilters = action.filters)
            is DashboardAction.DeviceSendingProgress.Loading -> state.copy(activeState = ActiveState.InProgress)
            is DashboardAction.DeviceSendingProgress.Failed -> state.copy(activeState = ActiveState.Error)
            is DashboardAction.DeviceSendingProgress.Succeed -> state.copy(activeState = ActiveState.Success)
            else -> state
        }
}
