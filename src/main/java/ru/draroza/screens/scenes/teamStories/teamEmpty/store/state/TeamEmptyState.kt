/*
 * Holds the team-empty screen state, with two flags recomputed from its fields on every read.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.CreationRight
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTab
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TeamRatingTabType

data class TeamEmptyState(
    val active: ActiveState = ActiveState.None,

    val currentUser: User? = null,

    // Rates
    val totalRatingTeams: Int = 0,
    val ratingTabs: List<RatingTab> = RatingTab.makeTabs(),
    val items: List<RatingTeamItem> = RatingTeamItem.makeLoadingItems(4)
) : State {

    /**
     * False when there is no user or no rights; true only if the rights include
     * CAN_CREATE_PROJECT.
     */
    val canCreateTeam: Boolean
        get() = currentUser?.rights?.contains(CreationRight.CAN_CREATE_PROJECT) ?: false

    /**
     * Falls back to FEDERAL when no tab is selected; if several are selected, the first wins.
     */
    val selectedTab: TeamRatingTabType
        get() = ratingTabs.firstOrNull { it.isSelected }?.type ?: TeamRatingTabType.FEDERAL
}
