/*
 * Builds the public team screen's store by passing a freshly created TeamPublicReducer, the seven
 * injected middlewares, the schedulers provider and the initial state to the generic Store base
 * class. Only the reducer is created here; the middlewares and the initial state come from the
 * caller, such as a dependency container. Actions dispatched to the store reach TeamPublicReducer,
 * which rebuilds the screen's item list once team, members, user and events have arrived.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicCancelJoinMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicEventsMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicJoinMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicStore(
    teamPublicCancelJoinMiddleware: TeamPublicCancelJoinMiddleware,
    teamPublicMembersMiddleware: TeamPublicMembersMiddleware,
    teamPublicEventsMiddleware: TeamPublicEventsMiddleware,
    teamPublicJoinMiddleware: TeamPublicJoinMiddleware,
    teamPublicUserMiddleware: TeamPublicUserMiddleware,
    teamPublicNavMiddleware: TeamPublicNavMiddleware,
    teamPublicMiddleware: TeamPublicMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TeamPublicState
) : Store<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>(
    schedulersProvider,
    TeamPublicReducer(),
    setOf(
        teamPublicCancelJoinMiddleware,
        teamPublicMembersMiddleware,
        teamPublicEventsMiddleware,
        teamPublicJoinMiddleware,
        teamPublicUserMiddleware,
        teamPublicNavMiddleware,
        teamPublicMiddleware
    ),
    initialState
)
