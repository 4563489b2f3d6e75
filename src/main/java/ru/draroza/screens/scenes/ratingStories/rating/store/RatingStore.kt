/*
 * Assembles the rating screen's store by passing the base Store the schedulers, a new
 * RatingReducer, the four rating middlewares and the starting state. Loading users, loading
 * history, the current user and navigation are each handled by their own middleware. The reducer
 * above builds the state that the screen gets.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingCurrentUserMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingHistoryMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingNavMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.middleware.RatingUsersMiddleware
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingEvent
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingNavigation
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.mvi.entities.Store

/**
 * Each store creates its own reducer, and the middlewares are passed as a set in the order listed.
 */
class RatingStore(
    ratingCurrentUserMiddleware: RatingCurrentUserMiddleware,
    ratingHistoryMiddleware: RatingHistoryMiddleware,
    ratingUsersMiddleware: RatingUsersMiddleware,
    ratingNavMiddleware: RatingNavMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: RatingState,
) : Store<RatingState, RatingAction, RatingEvent, RatingNavigation>(
    schedulersProvider,
    RatingReducer(),
    setOf(
        ratingCurrentUserMiddleware,
        ratingHistoryMiddleware,
        ratingUsersMiddleware,
        ratingNavMiddleware
    ),
    initialState
)
