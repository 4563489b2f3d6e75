/*
 * Immutable screen state for one team's join-request list: the team id, the loading status, the
 * next page to fetch, the request type and the rows to show, which start out as placeholder
 * loading items.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem

data class TeamJoinRequestsState(
    val id: Int,
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val requestType: RequestType = RequestType.DEFAULT,
    val items: List<TeamJoinRequestsItem> = TeamJoinRequestsItem.makeLoadingItems(),
) : State {
    val isLoading get() = active == ActiveState.InProgress
}
