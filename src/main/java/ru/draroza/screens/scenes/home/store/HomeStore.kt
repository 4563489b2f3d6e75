/*
 * Assembles the home screen's store by handing the base Store a schedulers provider, a starting
 * state, five middlewares and a reducer. Every piece is injected except the reducer, which each
 * store creates for itself. As a result, HomeReducer cannot be swapped through dependency
 * injection.
 */
package ru.draroza.screens.scenes.home.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.home.store.middleware.EventReactionMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeNavMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeRatingMiddleware
import ru.draroza.screens.scenes.home.store.middleware.StoriesMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

/**
 * The middlewares go into a set, so two equal instances would collapse into one entry.
 */
class HomeStore(
    homeMiddleware: HomeMiddleware,
    storiesMiddleware: StoriesMiddleware,
    homeNavMiddleware: HomeNavMiddleware,
    homeRatingMiddleware: HomeRatingMiddleware,
    eventsReactionsMiddleware: EventReactionMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: HomeState
) : Store<HomeState, HomeAction, HomeEvent, HomeNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = HomeReducer(),
    middlewares = setOf(
        homeMiddleware,
        storiesMiddleware,
        homeNavMiddleware,
        homeRatingMiddleware,
        eventsReactionsMiddleware
    ),
    initialState = initialState
)
