/*
 * Declares a Koin module that builds the competition-requests store and its middlewares on demand.
 * The accept and reject middlewares take the competitions repository and receiver, and the plain
 * middleware takes only the repository. The store is assembled from whatever definitions match its
 * constructor parameters.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store

import org.koin.dsl.module
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsAcceptMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware.CompetitionRequestsRejectMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

object CompetitionRequestsStoreModule {
    /**
     * Every definition here is a factory, so each lookup creates a new instance and no instance is
     * shared between two stores.
     */
    val module = module {
        factory { CompetitionRequestsAcceptMiddleware(get<CompetitionsRepository>(), get<CompetitionsReceiver>()) }
        factory { CompetitionRequestsRejectMiddleware(get<CompetitionsRepository>(), get<CompetitionsReceiver>()) }
        factory { CompetitionRequestsNavMiddleware() }
        factory { CompetitionRequestsNavMiddleware() }
        factory { CompetitionRequestsMiddleware(get<CompetitionsRepository>()) }
        // Koin resolves each get() by the type of the store constructor parameter in that
        // position. A new CompetitionRequestsState is created for every store, so state does not
        // carry over between store instances.
        factory {
            CompetitionRequestsStore(
                get(),
                get(),
                get(),
                get(),
                get(),
                CompetitionRequestsState()
            )
        }
    }
}
