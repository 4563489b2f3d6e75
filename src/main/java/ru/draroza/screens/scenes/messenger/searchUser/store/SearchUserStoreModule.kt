/*
 * Registers with Koin how to build the search-user store and its four middlewares. Every entry is
 * a factory, so each lookup creates a new instance. The store's factory resolves the middlewares
 * and the schedulers provider from the container and starts from a default SearchUserState.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserChatMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserFriendshipMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.middleware.SearchUserNavMiddleware
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState

object SearchUserStoreModule {

    val module: Module = module {

        // Needs both a FriendsRepository and a FriendsReceiver to be resolvable from the Koin
        // graph, or resolution fails when this factory runs.
        factory {
            SearchUserFriendshipMiddleware(
                    repository = get<FriendsRepository>(),
                    receiver = get<FriendsReceiver>()
            )
        }

        factory {
            SearchUserChatMiddleware(
                    repository = get<ChatsRepository>()
            )
        }

        factory {
            SearchUserNavMiddleware()
        }

        factory {
            SearchUserMiddleware(
                    repository = get<SearchRepository>()
            )
        }

        // Because the middlewares are factories too, each store gets its own middleware instances
        // rather than sharing them with other stores.
        factory {
            SearchUserStore(
                    searchUserFriendshipMiddleware = get<SearchUserFriendshipMiddleware>(),
                    searchUserChatMiddleware = get<SearchUserChatMiddleware>(),
                    searchUserNavMiddleware = get<SearchUserNavMiddleware>(),
                    searchUserMiddleware = get<SearchUserMiddleware>(),
                    schedulersProvider = get<SchedulersProvider>(),
                    initialState = SearchUserState()
            )
        }
    }
}
