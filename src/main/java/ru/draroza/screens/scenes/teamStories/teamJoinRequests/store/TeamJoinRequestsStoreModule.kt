/*
 * Registers Koin factories that build the team join requests store and its four middlewares. The
 * store factory resolves each middleware and a SchedulersProvider from the container, and takes
 * its initial state as a parameter. Because every definition is a factory, each resolution creates
 * new instances.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store

import org.koin.dsl.module

import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsAcceptMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware.TeamJoinRequestsRejectMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

object TeamJoinRequestsStoreModule {
    val module = module {
        // Accept, reject and loading middlewares each resolve TeamsRepository, so resolving them
        // fails unless some loaded module defines it.
        factory { TeamJoinRequestsAcceptMiddleware(get<TeamsRepository>()) }
        factory { TeamJoinRequestsRejectMiddleware(get<TeamsRepository>()) }
        factory { TeamJoinRequestsMiddleware(get<TeamsRepository>()) }
        factory { TeamJoinRequestsNavMiddleware() }
        // Callers must pass the start state when resolving, e.g. through parametersOf(state);
        // without it, destructuring the parameters fails.
        factory { (startState: TeamJoinRequestsState) ->
            TeamJoinRequestsStore(
                teamJoinRequestsAcceptMiddleware = get<TeamJoinRequestsAcceptMiddleware>(),
                teamJoinRequestsRejectMiddleware = get<TeamJoinRequestsRejectMiddleware>(),
                teamJoinRequestsNavMiddleware = get<TeamJoinRequestsNavMiddleware>(),
                teamJoinRequestsMiddleware = get<TeamJoinRequestsMiddleware>(),
                schedulersProvider = get<SchedulersProvider>(),
                initialState = startState
            )
        }
    }
}
