/*
 * Builds the team-members screen store by giving the generic Store a scheduler provider, a new
 * TeamMembersReducer, the navigation and data middlewares, and the starting state. The class adds
 * no behaviour of its own, so all action handling lives in the reducer and the two middlewares.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware.TeamMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware.TeamMembersNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

class TeamMembersStore(
    teamMembersNavMiddleware: TeamMembersNavMiddleware,
    teamMembersMiddleware: TeamMembersMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamMembersState
) : Store<TeamMembersState,
        TeamMembersAction,
        TeamMembersEvent,
        TeamMembersNavigation>(
    schedulersProvider,
    TeamMembersReducer(),
    setOf(
        teamMembersNavMiddleware,
        teamMembersMiddleware
    ),
    initialState
)
