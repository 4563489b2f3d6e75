/*
 * Assembles the users-rating store by handing the base Store a new UsersRatingReducer, the three
 * injected middlewares as a set, the schedulers provider and the caller's initial state. The base
 * Store runs actions through these parts. The reducer holds no fields, so creating one per store
 * shares nothing between stores.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersFiltersMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersRatingMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.middleware.UsersRatingNavMiddleware
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

class UsersRatingStore(
    usersRatingNavMiddleware: UsersRatingNavMiddleware,
    usersFiltersMiddleware: UsersFiltersMiddleware,
    usersRatingMiddleware: UsersRatingMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: UsersRatingState
): Store<UsersRatingState, UsersRatingAction, UsersRatingEvent, UsersRatingNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = UsersRatingReducer(),
    middlewares = setOf(usersRatingNavMiddleware, usersFiltersMiddleware, usersRatingMiddleware),
    initialState = initialState
)
