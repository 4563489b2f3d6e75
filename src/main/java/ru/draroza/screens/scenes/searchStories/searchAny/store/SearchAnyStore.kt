/*
 * Assembles the search screen's store by handing the generic Store base class a fresh
 * SearchAnyReducer, the four injected middlewares and the caller's initial state. The class adds
 * no behaviour of its own; it only fixes the type parameters and the list of dependencies.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyAddressMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyRegionsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyResultsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyScrollItemsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyEvent
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyNavigation
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

/**
 * Middlewares are passed as a set, so an instance given twice would appear only once. The reducer
 * is created here rather than injected, so every store gets its own.
 */
class SearchAnyStore(
    searchAnyScrollItemsMiddleware: SearchAnyScrollItemsMiddleware,
    searchAnyResultsMiddleware: SearchAnyResultsMiddleware,
    searchAnyAddressMiddleware: SearchAnyAddressMiddleware,
    searchAnyRegionsMiddleware: SearchAnyRegionsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: SearchAnyState
) : Store<SearchAnyState, SearchAnyAction, SearchAnyEvent, SearchAnyNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = SearchAnyReducer(),
    middlewares = setOf(
        searchAnyScrollItemsMiddleware,
        searchAnyResultsMiddleware,
        searchAnyAddressMiddleware,
        searchAnyRegionsMiddleware
    ),
    initialState = initialState
)
