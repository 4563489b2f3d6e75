/*
 * Registers Koin factories for both middlewares and the store, so each lookup builds fresh
 * instances.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store

import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware.TeamMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware.TeamMembersNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

object TeamMembersStoreModule {
    val module = module(false) {
        factory { (TeamMembersMiddleware(get())) }
        factory { (TeamMembersNavMiddleware()) }
        // The state is a lookup parameter, so callers must pass a TeamMembersState with
        // parametersOf when resolving the store; the other dependencies come from the container.
        factory { (state: TeamMembersState) ->
            TeamMembersStore(
                get<TeamMembersNavMiddleware>(),
                get<TeamMembersMiddleware>(),
                get<SchedulersProvider>(),
                state
            )
        }
    }
}
