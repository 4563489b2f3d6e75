/*
 * Registers Koin factories for the two middlewares and the store, so each lookup builds new
 * instances.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware.CompetitionRequestsMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware.CompetitionSendNavMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState

object CompetitionSendStoreModule {
    val module = module {
        factoryOf(::CompetitionRequestsMiddleware)
        factoryOf(::CompetitionSendNavMiddleware)
        // The get() calls resolve by parameter type. The SchedulersProvider needs a binding that
        // this module does not declare, and each store starts from a default CompetitionSendState.
        factory {
            CompetitionSendStore(
                get(),
                get(),
                get(),
                CompetitionSendState()
            )
        }
    }
}
