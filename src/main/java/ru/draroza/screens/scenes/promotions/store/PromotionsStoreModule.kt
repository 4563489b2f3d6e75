/*
 * Koin module that wires the promotions store and its two middlewares.
 */
package ru.draroza.screens.scenes.promotions.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.promotions.store.middleware.PromotionsMiddleware
import ru.draroza.screens.scenes.promotions.store.middleware.PromotionsNavMiddleware
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

object PromotionsStoreModule {
    val module = module {
        // The middleware's single dependency is resolved by Koin from its parameter type.
        factory { PromotionsMiddleware(get()) }
        factory { PromotionsNavMiddleware() }
        // A factory builds a new store on every lookup, starting from a default PromotionsState
        // with fresh middlewares.
        factory {
            PromotionsStore(
                promotionsNavMiddleware = get(),
                promotionsMiddleware = get(),
                schedulersProvider = get(),
                initialState = PromotionsState()
            )
        }
    }
}
