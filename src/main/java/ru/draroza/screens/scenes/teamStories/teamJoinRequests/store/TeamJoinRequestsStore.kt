/*
 * Assembles the store for the team join requests screen. The base Store is typed on this screen's
 * state, action, event and navigation types, given a new TeamJoinRequestsReducer, and given the
 * accept, reject, navigation and request middlewares as a set, together with the schedulers and
 * the starting state.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsAcceptMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsRejectMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction

/**
 * Every collaborator except the reducer is supplied by the caller. initialState is passed through
 * unchanged, and its nextPage and requestType decide how the first load is reduced: a nextPage of
 * 1 makes the first result replace the list rather than extend it.
 */
class TeamJoinRequestsStore(
    teamJoinRequestsAcceptMiddleware: TeamJoinRequestsAcceptMiddleware,
    teamJoinRequestsRejectMiddleware: TeamJoinRequestsRejectMiddleware,
    teamJoinRequestsNavMiddleware: TeamJoinRequestsNavMiddleware,
    teamJoinRequestsMiddleware: TeamJoinRequestsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamJoinRequestsState,
) : Store<
        TeamJoinRequestsState,
        TeamJoinRequestsAction,
        TeamJoinRequestsEvent,
        TeamJoinRequestsNavigation
        >(
    schedulersProvider = schedulersProvider,
    reducer = TeamJoinRequestsReducer(),
    middlewares = setOf(
        teamJoinRequestsAcceptMiddleware,
        teamJoinRequestsRejectMiddleware,
        teamJoinRequestsNavMiddleware,
        teamJoinRequestsMiddleware
    ),
    initialState = initialState
)
