/*
 * Registers the search screen's dependencies with Koin as factories, so every resolution builds
 * new instances. Callers obtain a SearchAnyStore by passing its initial state as a parameter.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyAddressMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyRegionsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyResultsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.middleware.SearchAnyScrollItemsMiddleware
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState
import ru.draroza.screens.scenes.searchStories.searchAny.store.utils.SearchResultItemMapper
import ru.draroza.screens.scenes.searchStories.searchAny.store.utils.SearchResultItemMapperImpl

internal object SearchAnyStoreModule {

    val module: Module = module {

        // Bound to the interface so that get() calls typed as SearchResultItemMapper resolve to
        // this implementation.
        factory { SearchResultItemMapperImpl() } bind SearchResultItemMapper::class

        factory { SearchAnyScrollItemsMiddleware() }
        factory { SearchAnyResultsMiddleware() }
        // Koin resolves both arguments from the constructor's parameter types.
        factory { SearchAnyAddressMiddleware(get(), get()) }
        factory { SearchAnyRegionsMiddleware(get(), get()) }
        // Resolution fails unless the caller supplies initialState via parametersOf.
        // SchedulersProvider is not declared in this module, so another loaded module has to
        // provide it.
        factory { (initialState: SearchAnyState) ->
            SearchAnyStore(
                get<SearchAnyScrollItemsMiddleware>(),
                get<SearchAnyResultsMiddleware>(),
                get<SearchAnyAddressMiddleware>(),
                get<SearchAnyRegionsMiddleware>(),
                get<SchedulersProvider>(),
                initialState
            )
        }
    }
}
