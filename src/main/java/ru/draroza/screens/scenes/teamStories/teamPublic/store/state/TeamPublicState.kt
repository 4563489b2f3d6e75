/*
 * Immutable state for a public team screen, where only the team id must be supplied.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.profile.TeamJoinRequest
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

/**
 * The team, user, members and join request stay null until set, active starts at ActiveState.None,
 * and items starts with whatever TeamItem.makeLoadingItems returns.
 */
data class TeamPublicState(
    val id: Int,
    val active: ActiveState = ActiveState.None,
    val team: Team? = null,
    val currentUser: User? = null,
    val teamMembers: TeamMembers? = null,
    val joinRequest: TeamJoinRequest? = null,
    val items: List<TeamItem> = TeamItem.makeLoadingItems()
) : State
