/*
 * Builds the screen's store by passing the base Store its scheduler provider, a reducer, the three
 * screen middlewares and the starting state. The TeamEmptyReducer is created inside the
 * constructor call, so each store gets its own reducer instance.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyCurrentUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

/**
 * setOf keeps insertion order, so iteration sees the current-user middleware first, then the
 * navigation middleware, then TeamEmptyMiddleware.
 */
class TeamEmptyStore(
    teamEmptyCurrentUserMiddleware: TeamEmptyCurrentUserMiddleware,
    teamEmptyNavMiddleware: TeamEmptyNavMiddleware,
    teamEmptyMiddleware: TeamEmptyMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamEmptyState,
) : Store<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation>(
    schedulersProvider,
    TeamEmptyReducer(),
    setOf(
        teamEmptyCurrentUserMiddleware,
        teamEmptyNavMiddleware,
        teamEmptyMiddleware,
    ),
    initialState,
)
