/*
 * Registers the public-profile store and its middlewares with Koin, so a screen can get a ready
 * store by supplying only its starting state. Every entry is a factory, so each resolution builds
 * new instances and no middleware is shared between stores. The store definition resolves thirteen
 * collaborators from the container by type and takes the initial state as a call-time parameter.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.CurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicChatMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicFriendsMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicNameCaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicNavMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicCompetitionActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicCompetitionStatusMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicSendChallengeMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendDeleteMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendRequestRejectingMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendRequestSendingMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

object ProfilePublicStoreModule {
    /**
     * Definitions resolve their get() dependencies only when first requested, so a type with no
     * loaded binding fails at that moment rather than when this module is loaded.
     */
    val module = module {
        factory { ProfilePublicFriendRequestRejectingMiddleware(get(), get()) }
        factory { ProfilePublicFriendRequestSendingMiddleware(get(), get()) }
        factory { ProfilePublicCompetitionActivityMiddleware(get()) }
        factory { ProfilePublicCompetitionStatusMiddleware(get(), get()) }
        factory { ProfilePublicSendChallengeMiddleware(get(), get())  }
        factory { ProfilePublicFriendDeleteMiddleware(get(), get()) }
        factory { ProfilePublicNameCaseMiddleware(get()) }
        factory { ProfilePublicFriendsMiddleware(get(), get()) }
        factory { ProfilePublicChatMiddleware(get()) }
        // Takes no injected dependencies, so it resolves even when nothing else is bound.
        factory { ProfilePublicNavMiddleware() }
        factory { ProfilePublicMiddleware(get()) }
        factory { CurrentUserMiddleware(get()) }
        // The state has no binding of its own, so callers must pass it, for example with
        // parametersOf(state); resolving the store without it fails. Each positional get() is
        // matched by the constructor parameter's type, not by the order of the definitions above.
        factory { (initialState: ProfilePublicState) -> ProfilePublicStore(
            get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(),
            get(), get(), get(), initialState
        ) }
    }
}
