/*
 * Registers a Koin module that builds the poll results store and its six middlewares. Each
 * middleware and the store are factories, so every request builds a new instance. The store's
 * initial state is passed in by the caller, and its other arguments are resolved from the Koin
 * graph.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store

import org.koin.dsl.module

import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsCreateDocumentMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsDataMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsDownloadDocumentMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsEventMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsNavMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

object PollResultsStoreModule {

    val module = module {
        // Each get() here resolves the middleware's constructor dependency when the factory runs,
        // so a missing binding fails at that point, not when the module loads.
        factory { PollResultsDownloadDocumentMiddleware(get()) }
        factory { PollResultsCreateDocumentMiddleware() }
        factory { PollResultsEventMiddleware(get()) }
        factory { PollResultsDataMiddleware(get()) }
        factory { PollResultsMiddleware(get()) }
        factory { PollResultsNavMiddleware() }
        // The caller must supply the state as a parameter, for example with parametersOf(state).
        factory { (state: PollResultsState) ->
            PollResultsStore(
                pollResultsDownloadDocumentMiddleware = get(),
                pollResultsCreateDocumentMiddleware = get(),
                pollResultsEventMiddleware = get(),
                pollResultsDataMiddleware = get(),
                pollResultsNavMiddleware = get(),
                pollResultsMiddleware = get(),
                schedulersProvider = get(),
                initialState = state,
            )
        }
    }
}
