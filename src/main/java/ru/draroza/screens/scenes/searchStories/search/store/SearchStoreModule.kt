/*
 * Registers the search screen's store and its five middleware with Koin as factory definitions, so
 * every lookup builds a new instance. The store's constructor arguments are resolved by type from
 * the container, and each store starts from a new default SearchState.
 */
package ru.draroza.screens.scenes.searchStories.search.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchChatMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchFriendshipMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchNavMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchTabMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

object SearchStoreModule {

    val module = module(false) {

        // The two constructor arguments are resolved by type at creation time.
        factory {
            SearchFriendshipMiddleware(get(), get())
        }

        factory {
            SearchChatMiddleware(get())
        }

        factory {
            SearchTabMiddleware(get())
        }

        factory {
            SearchNavMiddleware()
        }

        factory {
            SearchMiddleware(get())
        }

        // Six arguments are resolved by type; creation fails if any type has no definition.
        factory {
            SearchStore(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                SearchState()
            )
        }
    }
}
