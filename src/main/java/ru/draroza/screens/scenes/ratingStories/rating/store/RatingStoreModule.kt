/*
 * Koin wiring for the rating screen's store, which receives four middlewares injected by type and
 * starts from a default RatingState.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingCurrentUserMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingHistoryMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingNavMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingUsersMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState

object RatingStoreModule {

    val module: Module = module {
        // factoryOf creates a new middleware on each request and resolves its constructor
        // parameters from Koin, so stores never share middleware instances.
        factoryOf(::RatingCurrentUserMiddleware)
        factoryOf(::RatingHistoryMiddleware)
        factoryOf(::RatingUsersMiddleware)
        factoryOf(::RatingNavMiddleware)

        // Each resolution yields a new store with a fresh RatingState; schedulersProvider has no
        // definition here, so another loaded module must supply it or get() fails.
        factory {
            RatingStore(
                ratingCurrentUserMiddleware = get(),
                ratingHistoryMiddleware = get(),
                ratingUsersMiddleware = get(),
                ratingNavMiddleware = get(),
                schedulersProvider = get(),
                initialState = RatingState(),
            )
        }
    }
}
