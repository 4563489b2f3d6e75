/*
 * Builds the team-details store by giving the generic Store base a new TeamDetailsReducer, the
 * three team-details middlewares and the caller's initial state. The reducer turns each action
 * into a new state. The middlewares, passed in by the caller, carry out the leave, user and team
 * work.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsLeaveMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

/**
 * Only the middlewares, schedulers and initial state come from outside. The reducer is fixed, so a
 * change to TeamDetailsReducer applies to every store built here.
 */
class TeamDetailsStore(
    teamDetailsLeaveMiddleware: TeamDetailsLeaveMiddleware,
    teamDetailsUserMiddleware: TeamDetailsUserMiddleware,
    teamDetailsMiddleware: TeamDetailsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamDetailsState
) : Store<TeamDetailsState, TeamDetailsAction, TeamDetailsEvent, TeamDetailsNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = TeamDetailsReducer(),
    middlewares = setOf(teamDetailsLeaveMiddleware, teamDetailsUserMiddleware, teamDetailsMiddleware),
    initialState = initialState
)
