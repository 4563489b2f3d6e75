/*
 * Registers the friend-requests store and its middlewares in a Koin module, so each one is built
 * with constructor arguments resolved from the container; callers load the module returned by
 * getModule.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendAcceptRequestMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRejectRequestMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRequestsMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRequestsNavMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState

object FriendRequestsStoreModule {

    private val module = module {

        // A factory, not a single: each resolution builds a new middleware instance, and nothing
        // here is shared between resolutions.
        factory {
            FriendAcceptRequestMiddleware(
                get(),
                get()
            )
        }

        factory {
            FriendRejectRequestMiddleware(
                get(),
                get()
            )
        }

        factory {
            FriendRequestsMiddleware(
                get(),
            )
        }

        factory {
            FriendRequestsNavMiddleware()
        }

        factory {
            // Five arguments are resolved by type, so each type needs a definition here or in
            // another loaded module; the state is created directly, so every store starts from a
            // fresh initial state.
            FriendRequestsStore(
                get(),
                get(),
                get(),
                get(),
                get(),
                FriendRequestsState()
            )
        }
    }

    /**
     * Returns the same Module object on every call; it is built once, when this object is
     * initialised.
     */
    fun getModule(): Module {
        return module
    }
}
