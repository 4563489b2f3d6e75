/*
 * Holds the team-members screen state: team id, owner flag, loaded team, paging position, member
 * count and the rows shown.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.teams.Team
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

/**
 * A new state starts at page 1 with zero members and ten placeholder loading cards built by
 * makeCardLoadingItems(10).
 */
data class TeamMembersState(
    val id: Int,
    val isOwner: Boolean,
    val active: ActiveState = ActiveState.None,
    val requestType: RequestType = RequestType.DEFAULT,
    val team: Team? = null,
    val nextPage: Int = 1,
    val membersCount: Int = 0,
    val items: List<RatingItem> = RatingItem.makeCardLoadingItems(10)
) : State
