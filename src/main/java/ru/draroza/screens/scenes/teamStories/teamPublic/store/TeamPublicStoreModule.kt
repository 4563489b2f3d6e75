/*
 * Wires the team public screen into Koin: seven middlewares get their repositories and receiver
 * from the container, and the store is built from those middlewares plus a scheduler provider and
 * a caller-supplied initial state. Every definition is a factory, so each store lookup builds a
 * fresh store together with fresh middlewares. The repositories, receiver and SchedulersProvider
 * must be registered in some loaded module, or resolution fails when the store is requested.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store

import org.koin.dsl.module
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicCancelJoinMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicEventsMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicJoinMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware.TeamPublicUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

object TeamPublicStoreModule {
    /**
     * Only takes effect once this module is loaded into the Koin application alongside the modules
     * providing the repositories.
     */
    val module = module {

        // A factory builds a new instance on every get, so two stores never share a middleware.
        factory {
            TeamPublicCancelJoinMiddleware(
                teamsRepository = get<TeamsRepository>(),
                profileRepository = get<ProfileRepository>(),
                receiver = get<ProfileReceiver>()
            )
        }

        factory {
            TeamPublicJoinMiddleware(
                teamsRepository = get<TeamsRepository>(),
                profileRepository = get<ProfileRepository>(),
                receiver = get<ProfileReceiver>()
            )
        }

        factory {
            TeamPublicEventsMiddleware(
                eventsRepository = get<EventsRepository>(),
                profileRepository = get<ProfileRepository>()
            )
        }

        factory {
            TeamPublicMembersMiddleware(
                repository = get<TeamsRepository>()
            )
        }

        factory {
            TeamPublicUserMiddleware(
                repository = get<ProfileRepository>()
            )
        }

        factory {
            TeamPublicMiddleware(
                repository = get<TeamsRepository>()
            )
        }

        // Needs nothing from the container, so it resolves even without the repository modules.
        factory {
            TeamPublicNavMiddleware()
        }

        // The caller must pass the TeamPublicState, for example with parametersOf(state); the
        // untyped get() calls infer each middleware type from the constructor parameter.
        factory { (state: TeamPublicState) ->
            TeamPublicStore(
                teamPublicCancelJoinMiddleware = get(),
                teamPublicMembersMiddleware = get(),
                teamPublicEventsMiddleware = get(),
                teamPublicJoinMiddleware = get(),
                teamPublicUserMiddleware = get(),
                teamPublicNavMiddleware = get(),
                teamPublicMiddleware = get(),
                schedulersProvider = get<SchedulersProvider>(),
                initialState = state
            )
        }

    }
}
