/*
 * Wires the profile screen's store into Koin dependency injection. Nine middleware classes are
 * registered as factories. The ProfileStore factory pulls one of each, plus a SchedulersProvider,
 * and hands them to the store along with a new ProfileState.
 */
package ru.draroza.screens.scenes.profileStories.profile.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileChatMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileFriendRequestsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileFriendsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileNavMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionStatusMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

object ProfileStoreModule {

    /**
     * Must be loaded into Koin together with a module that provides SchedulersProvider, or
     * resolving ProfileStore fails at runtime.
     */
    val module = module {

        // factoryOf builds from the constructor reference and resolves each constructor parameter
        // with get(); a factory gives a new instance on every request, so middleware instances are
        // not shared between stores.
        factoryOf(::ProfileCompetitionActivityMiddleware)
        factoryOf(::ProfileCompetitionStatusMiddleware)

        factoryOf(::ProfileFriendRequestsMiddleware)
        factoryOf(::ProfileCompetitionsMiddleware)
        factoryOf(::ProfileActivityMiddleware)
        factoryOf(::ProfileFriendsMiddleware)
        factoryOf(::ProfileChatMiddleware)
        factoryOf(::ProfileNavMiddleware)
        factoryOf(::ProfileMiddleware)

        // Arguments are positional, so their order must follow the ProfileStore constructor; each
        // store starts from a default ProfileState.
        factory<ProfileStore> {
            ProfileStore(
                get<ProfileCompetitionActivityMiddleware>(),
                get<ProfileCompetitionStatusMiddleware>(),
                get<ProfileFriendRequestsMiddleware>(),
                get<ProfileCompetitionsMiddleware>(),
                get<ProfileActivityMiddleware>(),
                get<ProfileFriendsMiddleware>(),
                get<ProfileChatMiddleware>(),
                get<ProfileNavMiddleware>(),
                get<ProfileMiddleware>(),
                get<SchedulersProvider>(),
                ProfileState()
            )
        }
    }
}
