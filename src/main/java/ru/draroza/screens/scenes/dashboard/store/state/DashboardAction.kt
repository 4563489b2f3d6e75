/*
 * Lists the inputs the dashboard store handles: taps on the UI, data loaded for it and the steps
 * of sending the device token. Init, OnTokenReceive and OnFiltersClick leave the state as it is
 * and matter only to code that filters for them, as the chat badge middleware does for Init.
 */
package ru.draroza.screens.scenes.dashboard.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab

sealed class DashboardAction : Action {

    data object Init : DashboardAction()

    data class CurrentUser(val user: User) : DashboardAction()

    data class OnTokenReceive(val token: String) : DashboardAction()

    /**
     * Each of the three steps maps to one activeState value in the reducer.
     */
    sealed class DeviceSendingProgress : DashboardAction() {
        data object Loading : DeviceSendingProgress()
        data object Failed : DeviceSendingProgress()
        data object Succeed : DeviceSendingProgress()
    }

    data class OnTabSelect(val tab: NavigationTab) : DashboardAction()

    data object OnFiltersClick : DashboardAction()

    data class OnHomeFiltersSelected(val filters: Map<FilterGroup, List<FilterElementType>>) : DashboardAction()

    data class OnTeamFiltersSelected(val filters: Map<FilterGroup, List<FilterElementType>>) : DashboardAction()
}
