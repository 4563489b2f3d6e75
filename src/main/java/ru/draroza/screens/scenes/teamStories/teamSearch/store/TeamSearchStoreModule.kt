/*
 * Registers Koin recipes that create the team search store together with its two middlewares.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store

import org.koin.dsl.module
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware.TeamSearchMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware.TeamSearchNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

internal object TeamSearchStoreModule {

    val module = module {
        // SearchRepository must be registered in some loaded module, or this get fails when
        // resolved.
        factory { TeamSearchMiddleware(get<SearchRepository>()) }
        factory { TeamSearchNavMiddleware() }

        // As a factory, each request builds a new store with fresh middlewares and a default
        // TeamSearchState, so no state is shared between requests.
        factory {
            TeamSearchStore(
                get<TeamSearchNavMiddleware>(),
                get<TeamSearchMiddleware>(),
                get<SchedulersProvider>(),
                TeamSearchState()
            )
        }
    }
}
