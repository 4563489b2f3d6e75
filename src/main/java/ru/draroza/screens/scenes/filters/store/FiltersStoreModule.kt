package ru.draroza.screens.scenes.filters.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.filters.store.middleware.FiltersMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersNavMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersScrollItemsMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersSearchResultMiddleware
import ru.draroza.screens.scenes.filters.store.state.FiltersState

object FiltersStoreModule {

    val module = module {

        // Registered as factory, so every store gets fresh middleware instances rather than shared
        // ones.
        factory { FiltersSearchResultMiddleware() }

        factory { FiltersScrollItemsMiddleware() }

        factory { FiltersNavMiddleware() }

        factory { FiltersMiddleware() }

        // Callers pass the state as a Koin parameter. Each get() must resolve,
        // so a schedulers provider definition has to be loaded alongside this module.
        factory { (state: FiltersState) ->
            FiltersStore(
                filtersSearchResultMiddleware = get(),
                filtersScrollItemsMiddleware = get(),
                filtersNavMiddleware = get(),
                filtersMiddleware = get(),
                schedulersProvider = get(),
                initialState = state
            )
        }
    }
}
