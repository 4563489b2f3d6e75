/*
 * Builds the search screen's store by passing the base Store a schedulers provider, a fresh
 * SearchReducer, the five search middlewares and the starting state. SearchReducer supplies the
 * state transitions for SearchAction. The middlewares share the same state, action, event and
 * navigation types, and Store decides how they are invoked.
 */
package ru.draroza.screens.scenes.searchStories.search.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchChatMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchFriendshipMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchNavMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.middleware.SearchTabMiddleware
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchAction
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchEvent
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchNavigation
import ru.draroza.screens.scenes.searchStories.search.store.state.SearchState

/**
 * setOf keeps insertion order, so the middlewares sit in the listed order, and passing the same
 * middleware instance twice would leave a single entry; each store gets its own reducer instance.
 */
class SearchStore(
    searchFriendshipMiddleware: SearchFriendshipMiddleware,
    searchChatMiddleware: SearchChatMiddleware,
    searchTabMiddleware: SearchTabMiddleware,
    searchNavMiddleware: SearchNavMiddleware,
    searchMiddleware: SearchMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: SearchState,
) : Store<SearchState, SearchAction, SearchEvent, SearchNavigation>(
    schedulersProvider,
    SearchReducer(),
    setOf(
        searchFriendshipMiddleware,
        searchChatMiddleware,
        searchTabMiddleware,
        searchNavMiddleware,
        searchMiddleware,
    ),
    initialState,
)
