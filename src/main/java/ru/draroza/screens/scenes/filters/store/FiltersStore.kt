/*
 * Builds the filters screen's store by giving the base Store the schedulers provider, the initial
 * state, a FiltersReducer for state changes and four middlewares. How actions flow through the
 * middlewares and the reducer is set by Store itself.
 */
package ru.draroza.screens.scenes.filters.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.filters.store.middleware.FiltersMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersNavMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersScrollItemsMiddleware
import ru.draroza.screens.scenes.filters.store.middleware.FiltersSearchResultMiddleware
import ru.draroza.screens.scenes.filters.store.state.FiltersAction
import ru.draroza.screens.scenes.filters.store.state.FiltersEvent
import ru.draroza.screens.scenes.filters.store.state.FiltersNavigation
import ru.draroza.screens.scenes.filters.store.state.FiltersState

class FiltersStore(
    filtersSearchResultMiddleware: FiltersSearchResultMiddleware,
    filtersScrollItemsMiddleware: FiltersScrollItemsMiddleware,
    filtersNavMiddleware: FiltersNavMiddleware,
    filtersMiddleware: FiltersMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: FiltersState
) : Store<FiltersState, FiltersAction, FiltersEvent, FiltersNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = FiltersReducer(),
    middlewares = setOf(
        filtersSearchResultMiddleware,
        filtersScrollItemsMiddleware,
        filtersNavMiddleware,
        filtersMiddleware
    ),
    initialState = initialState
)
