/*
 * Registers the rating-history store and its three middlewares for Koin dependency injection.
 * Every entry is a factory, so each lookup builds a new instance and two stores never share a
 * middleware.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store

import org.koin.dsl.module

import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryFiltersMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryNavMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

object RatingHistoryStoreModule {

    val module = module {
        factory {
            RatingHistoryFiltersMiddleware(
                preferencesProvider = get()
            )
        }
        factory { RatingHistoryNavMiddleware() }
        factory {
            RatingHistoryMiddleware(
                repository = get()
            )
        }
        // The initial state is not resolved from the container, so callers must pass it as a
        // parameter when they request the store. The other constructor arguments are looked up
        // with get().
        factory { (initialState: RatingHistoryState) ->
            RatingHistoryStore(
                ratingHistoryFiltersMiddleware = get(),
                ratingHistoryNavMiddleware = get(),
                ratingHistoryMiddleware = get(),
                schedulersProvider = get(),
                initialState = initialState
            )
        }
    }
}
