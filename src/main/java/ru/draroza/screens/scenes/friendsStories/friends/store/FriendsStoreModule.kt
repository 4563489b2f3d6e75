/*
 * Registers the friends store and its middlewares with Koin as factories, so each resolution
 * builds new instances and no middleware is shared between two stores.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store

import org.koin.dsl.module

import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsChatMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsNavMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsRequestsMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

internal object FriendsStoreModule {

    val module = module {
        // repository and receiver are resolved by type, so each gets whatever binding Koin holds
        // for that constructor parameter's type.
        factory {
            FriendsRequestsMiddleware(
                repository = get(),
                receiver = get()
            )
        }
        factory {
            FriendsMiddleware(
                repository = get(),
                receiver = get()
            )
        }
        factory {
            FriendsChatMiddleware(
                repository = get()
            )
        }
        factory {
            FriendsNavMiddleware()
        }
        // The initial state must be passed when resolving, for example with parametersOf(state).
        // The middlewares come from the factories above, and schedulersProvider must already be
        // bound elsewhere in the Koin graph.
        factory { (state: FriendsState) ->
            FriendsStore(
                friendsRequestsMiddleware = get(),
                friendsChatMiddleware = get(),
                friendsNavMiddleware = get(),
                friendsMiddleware = get(),
                schedulersProvider = get(),
                initialState = state
            )
        }
    }
}
