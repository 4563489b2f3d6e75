/*
 * Builds the team search screen's store by handing the base Store a schedulers provider, the
 * navigation and search middlewares and a starting state, while always supplying a new
 * TeamSearchReducer as the reducer.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware.TeamSearchMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware.TeamSearchNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

/**
 * Callers choose only the middlewares, schedulers and initial state; the middlewares go in as a
 * set, so any ordering between them comes from how Store walks that set.
 */
class TeamSearchStore(
    teamSearchNavMiddleware: TeamSearchNavMiddleware,
    teamSearchMiddleware: TeamSearchMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamSearchState
) : Store<TeamSearchState, TeamSearchAction, TeamSearchEvent, TeamSearchNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = TeamSearchReducer(),
    middlewares = setOf(
        teamSearchNavMiddleware,
        teamSearchMiddleware
    ),
    initialState = initialState
)
