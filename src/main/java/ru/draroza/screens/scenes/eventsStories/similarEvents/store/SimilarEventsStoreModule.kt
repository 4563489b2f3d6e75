/*
 * Registers the similar-events store and its three middlewares with Koin as factories, so each
 * resolution creates a new instance. The store factory takes its initial SimilarEventsState as a
 * parameter, so callers must pass one when resolving it. The middlewares and the
 * SchedulersProvider are pulled from the container, which must therefore hold a SchedulersProvider
 * binding.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsNavMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsReactionsMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

object SimilarEventsStoreModule {
    val module: Module = module {
        factoryOf(::SimilarEventsMiddleware)
        factoryOf(::SimilarEventsReactionsMiddleware)
        factoryOf(::SimilarEventsNavMiddleware)
        factory { (initialState: SimilarEventsState) ->
            SimilarEventsStore(
                similarEventsReactionsMiddleware = get(),
                similarEventsNavMiddleware = get(),
                similarEventsMiddleware = get(),
                schedulersProvider = get(),
                initialState = initialState
            )
        }
    }
}
