/*
 * Declares a Koin module that builds a store from five middlewares, a SchedulersProvider and an
 * empty CompetitionsState. Every definition is a factory, so each store request creates new
 * middleware instances and a new state, shared with no other store.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsActivityMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware.CompetitionsUserMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

object CompetitionsStoreModule {
    val module = module {

        // factoryOf resolves each constructor parameter from the container, so each middleware's
        // dependencies must be resolvable when the store is requested.
        factoryOf(::CompetitionsActivityMiddleware)
        factoryOf(::CompetitionRequestsMiddleware)
        factoryOf(::CompetitionsUserMiddleware)
        factoryOf(::CompetitionsNavMiddleware)
        factoryOf(::CompetitionsMiddleware)
        // An explicit lambda is used because initialState is built here, not resolved.
        // SchedulersProvider has no definition in this module, so get fails unless another loaded
        // module supplies it.
        factory {
            CompetitionsStore(
                competitionsActivityMiddleware = get<CompetitionsActivityMiddleware>(),
                competitionRequestsMiddleware = get<CompetitionRequestsMiddleware>(),
                competitionsUserMiddleware = get<CompetitionsUserMiddleware>(),
                competitionsNavMiddleware = get<CompetitionsNavMiddleware>(),
                competitionsMiddleware = get<CompetitionsMiddleware>(),
                schedulersProvider = get<SchedulersProvider>(),
                initialState = CompetitionsState()
            )
        }
    }

}
