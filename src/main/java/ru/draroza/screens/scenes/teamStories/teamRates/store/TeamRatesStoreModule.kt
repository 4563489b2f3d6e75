/*
 * Koin module that declares factories, so each request builds fresh middlewares and a fresh store.
 * The store's initial state must be passed as a parameter when resolving it.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.teamStories.teamRates.store.middleware.TeamRatesMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.middleware.TeamRatesNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

object TeamRatesStoreModule {

    val module = module {

        factory {
            TeamRatesMiddleware(
                get(),
            )
        }

        factory {
            TeamRatesNavMiddleware()
        }

        // The three get() calls resolve, by type, the navigation middleware, the main middleware
        // and the schedulers provider.
        factory { (state: TeamRatesState) ->
            TeamRatesStore(
                get(),
                get(),
                get(),
                state
            )
        }
    }
}
