/*
 * Builds the promotions screen store by giving the shared Store base a reducer, the navigation and
 * data middlewares, and the starting state.
 */
package ru.draroza.screens.scenes.promotions.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.promotions.store.middleware.PromotionsMiddleware
import ru.draroza.screens.scenes.promotions.store.middleware.PromotionsNavMiddleware
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

/**
 * Each store gets its own PromotionsReducer instance; the reducer has no fields, so nothing is
 * shared between stores through it.
 */
class PromotionsStore(
    promotionsNavMiddleware: PromotionsNavMiddleware,
    promotionsMiddleware: PromotionsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: PromotionsState
) : Store<PromotionsState, PromotionsAction, PromotionsEvent, PromotionsNavigation>(
    schedulersProvider,
    PromotionsReducer(),
    setOf(promotionsNavMiddleware, promotionsMiddleware),
    initialState
)
