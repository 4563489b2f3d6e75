/*
 * Registers Koin factories for the three users-rating middlewares and the store. Each resolution
 * builds new instances, so every store gets its own middlewares.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersFiltersMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersRatingMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersRatingNavMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

object UsersRatingStoreModule {
    val module = module {
        factory { UsersRatingNavMiddleware() }
        // Each middleware's constructor argument is resolved by type from the Koin graph when the
        // factory runs.
        factory { UsersFiltersMiddleware(get()) }
        factory { UsersRatingMiddleware(get()) }
        // The initial state is passed as the first injection parameter
        factory { (initialState: UsersRatingState) ->
            UsersRatingStore(get(), get(), get(), get(), initialState)
        }
    }
}
