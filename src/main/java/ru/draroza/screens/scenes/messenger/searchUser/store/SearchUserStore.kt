/*
 * Assembles the search-user store from the shared Store base. It plugs in a fresh
 * SearchUserReducer, the four injected middlewares, the schedulers provider and the starting
 * state. The behaviour comes from the base class and the parts passed to it; this class only fixes
 * the generic types to the search-user state, action, event and navigation models.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserChatMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserFriendshipMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserNavMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

/**
 * The middleware set built below comes from Kotlin's setOf, which keeps the listed order when
 * iterated.
 */
class SearchUserStore(
        searchUserFriendshipMiddleware: SearchUserFriendshipMiddleware,
        searchUserChatMiddleware: SearchUserChatMiddleware,
        searchUserNavMiddleware: SearchUserNavMiddleware,
        searchUserMiddleware: SearchUserMiddleware,
        schedulersProvider: SchedulersProvider,
        initialState: SearchUserState
) : Store<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>(
        schedulersProvider = schedulersProvider,
        reducer = SearchUserReducer(),
        middlewares = setOf(
                searchUserMiddleware,
                searchUserNavMiddleware,
                searchUserChatMiddleware,
                searchUserFriendshipMiddleware
        ),
        initialState = initialState
)
