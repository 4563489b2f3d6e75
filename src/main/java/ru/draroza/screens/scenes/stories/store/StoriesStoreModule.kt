/*
 * Registers Koin factories for the stories middlewares and store.
 */
package ru.draroza.screens.scenes.stories.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.stories.store.middleware.StoriesMiddleware
import ru.draroza.screens.scenes.stories.store.middleware.StoriesNavMiddleware
import ru.draroza.screens.scenes.stories.store.middleware.StoriesProcessMiddleware
import ru.draroza.screens.scenes.stories.store.state.StoriesState

object StoriesStoreModule {

    val module = module {

        factory { StoriesNavMiddleware() }
        factory { StoriesMiddleware(repository = get()) }
        factory { StoriesProcessMiddleware() }

        // As a factory, each request builds a new store and new middlewares. The caller must pass
        // the initial state as a parameter, and the other arguments are resolved by type.
        factory { (state: StoriesState) ->
            StoriesStore(get(), get(), get(), schedulersProvider = get(), initialState = state)
        }

    }

}
