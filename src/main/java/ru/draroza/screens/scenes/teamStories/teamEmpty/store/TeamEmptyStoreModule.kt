/*
 * Registers Koin factories for the screen's store and its three middlewares, and each constructor
 * argument is resolved through get(). Every definition is a factory, so each request for
 * TeamEmptyStore creates new middlewares and a new TeamEmptyState().
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyCurrentUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware.TeamEmptyNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

object TeamEmptyStoreModule {
    val module = module {
        factory<TeamEmptyCurrentUserMiddleware> {
            TeamEmptyCurrentUserMiddleware(
                get(),
            )
        }

        factory<TeamEmptyMiddleware> {
            TeamEmptyMiddleware(
                get(),
            )
        }

        factory<TeamEmptyNavMiddleware> {
            TeamEmptyNavMiddleware()
        }

        // SchedulersProvider is not defined here, and neither are the single arguments of the
        // first two middlewares. A module providing them must be loaded, or resolution fails when
        // this factory runs.
        factory<TeamEmptyStore> {
            TeamEmptyStore(
                teamEmptyCurrentUserMiddleware = get(),
                teamEmptyNavMiddleware = get(),
                teamEmptyMiddleware = get(),
                schedulersProvider = get(),
                initialState = TeamEmptyState(),
            )
        }
    }
}
