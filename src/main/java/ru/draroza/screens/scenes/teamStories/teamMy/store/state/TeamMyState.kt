/*
 * Immutable state for the user's own team screen: loading status, team, current user, members,
 * rendered list rows and selected event filters.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

/**
 * A fresh instance shows loading placeholder rows, and its event filters select both active and
 * past events.
 */
data class TeamMyState(
    val active: ActiveState = ActiveState.None,
    val team: Team? = null,
    val currentUser: User? = null,
    val teamMembers: TeamMembers? = null,
    val items: List<TeamItem> = TeamItem.makeLoadingItems(),
    val eventFilters: Map<FilterGroup, List<FilterElementType>> = mapOf(
        FilterGroup.EVENTS to listOf(FilterElementType.EVENTS_ACTIVE, FilterElementType.EVENTS_PAST),
    ),
) : State
