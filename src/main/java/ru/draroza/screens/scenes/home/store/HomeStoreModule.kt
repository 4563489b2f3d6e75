/*
 * Registers the home screen's store and its five middlewares in a Koin module, so resolving
 * HomeStore also builds a new set of middlewares for it.
 */
package ru.draroza.screens.scenes.home.store

import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.home.store.middleware.EventReactionMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeNavMiddleware
import ru.draroza.screens.scenes.home.store.middleware.HomeRatingMiddleware
import ru.draroza.screens.scenes.home.store.middleware.StoriesMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeState

object HomeStoreModule {

    val module = module {
        // Each untyped get() is resolved by the constructor parameter's type, and resolution fails
        // at runtime if no loaded module provides that type.
        factory { EventReactionMiddleware(get(), get()) }
        factory { HomeRatingMiddleware(get()) }
        factory { HomeNavMiddleware() }
        factory { StoriesMiddleware(get()) }
        factory { HomeMiddleware(get(), get(), get()) }
        // Because this is a factory, each lookup yields a separate store that starts from a fresh
        // HomeState.
        factory {
            HomeStore(
                get<HomeMiddleware>(),
                get<StoriesMiddleware>(),
                get<HomeNavMiddleware>(),
                get<HomeRatingMiddleware>(),
                get<EventReactionMiddleware>(),
                get<SchedulersProvider>(),
                HomeState()
            )
        }
    }

}
