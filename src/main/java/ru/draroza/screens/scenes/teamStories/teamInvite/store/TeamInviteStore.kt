/*
 * Builds the invite screen's MVI store. A new TeamInviteReducer and the injected
 * TeamInviteMiddleware process actions, starting from the given initial state.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamInvite.store.middleware.TeamInviteMiddleware
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteEvent
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteNavigation
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

class TeamInviteStore(
    teamInviteMiddleware: TeamInviteMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamInviteState
) : Store<TeamInviteState, TeamInviteAction, TeamInviteEvent, TeamInviteNavigation>(
    schedulersProvider,
    TeamInviteReducer(),
    middlewares = setOf(teamInviteMiddleware),
    initialState = initialState
)
