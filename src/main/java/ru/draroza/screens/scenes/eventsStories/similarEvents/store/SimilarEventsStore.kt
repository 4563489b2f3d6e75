/*
 * Builds the similar-events store by handing the generic Store base a new SimilarEventsReducer,
 * the three middlewares, a schedulers provider and the starting state. The middlewares are passed
 * as a set, so any order or dispatch among them is decided by the Store base, not here. The
 * reducer has no fields of its own, so creating a fresh one for each store shares nothing between
 * instances.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsNavMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware.SimilarEventsReactionsMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

class SimilarEventsStore(
    similarEventsReactionsMiddleware: SimilarEventsReactionsMiddleware,
    similarEventsNavMiddleware: SimilarEventsNavMiddleware,
    similarEventsMiddleware: SimilarEventsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: SimilarEventsState
) : Store<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent, SimilarEventsNavigation>(
    schedulersProvider,
    SimilarEventsReducer(),
    setOf(similarEventsReactionsMiddleware, similarEventsNavMiddleware, similarEventsMiddleware),
    initialState
)
