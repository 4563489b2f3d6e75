/*
 * Builds the rating-history store by giving the Store base class a schedulers provider, a new
 * RatingHistoryReducer, the filters, navigation and data middlewares gathered into one set, and
 * the starting state. The state, action, event and navigation types are fixed here, so each
 * middleware has to work with these four types.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryFiltersMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware.RatingHistoryNavMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState
import ru.draroza.mvi.entities.Store

/**
 * Each store instance creates its own reducer, while the caller supplies the middlewares and the
 * initial state.
 */
class RatingHistoryStore(
    ratingHistoryFiltersMiddleware: RatingHistoryFiltersMiddleware,
    ratingHistoryNavMiddleware: RatingHistoryNavMiddleware,
    ratingHistoryMiddleware: RatingHistoryMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: RatingHistoryState
) : Store<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent, RatingHistoryNavigation>(
    schedulersProvider,
    RatingHistoryReducer(),
    setOf(
        ratingHistoryFiltersMiddleware,
        ratingHistoryNavMiddleware,
        ratingHistoryMiddleware
    ),
    initialState
)
