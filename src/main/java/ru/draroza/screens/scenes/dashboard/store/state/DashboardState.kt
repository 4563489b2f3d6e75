/*
 * Immutable dashboard state holding load status, selected tab, current user and separate filter
 * selections for home and team tabs, plus profile helpers.
 */
package ru.draroza.screens.scenes.dashboard.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab

/**
 * Defaults start in progress on the home tab, with federal active events for home and active plus
 * past events for team.
 */
data class DashboardState(
    val activeState: ActiveState = ActiveState.InProgress,
    val selectedTab: NavigationTab = NavigationTab.HOME,
    val currentUser: User? = null,
    val homeFilters: Map<FilterGroup, List<FilterElementType>> = mapOf(
        FilterGroup.TERRITORIALLY to listOf(FilterElementType.EVENTS_FEDERAL),
        FilterGroup.EVENTS to listOf(FilterElementType.EVENTS_ACTIVE)
    ),
    val teamFilters: Map<FilterGroup, List<FilterElementType>> = mapOf(
        FilterGroup.EVENTS to listOf(FilterElementType.EVENTS_ACTIVE, FilterElementType.EVENTS_PAST)
    )
) : State {

    /**
     * True only when projectId is neither null nor 0; the !! runs after the safe-call check.
     */
    fun isTeamExists() = currentUser?.profile?.projectId != null && currentUser.profile!!.projectId != 0
    fun isJoinTeamRequestExist() = currentUser?.profile?.projectJoinRequest != null
    /**
     * Returns the join request's teamId, or 0 when any link in the chain is null.
     */
    fun getUserTeamId() = currentUser?.profile?.projectJoinRequest?.teamId?: 0
}
