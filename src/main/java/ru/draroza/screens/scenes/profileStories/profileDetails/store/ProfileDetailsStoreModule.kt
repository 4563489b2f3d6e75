/*
 * Registers Koin factory definitions for the profile details store and the middleware types
 * declared beside it. Koin matches each get() call to a definition by the type the constructor
 * expects, so the order of declarations inside the block does not matter.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsAccountDeleteMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsAccountRestoreMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsCurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsSocialNetworksMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkBindingMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkTokenErrorsMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

object ProfileDetailsStoreModule {

    /**
     * Every entry is a factory, so each resolution builds a new object; two stores made from this
     * module share no middleware instances.
     */
    val module = module {
        factory { ProfileDetailsAccountRestoreMiddleware(get(), get()) }
        factory { ProfileDetailsSocialNetworksMiddleware() }
        factory { ProfileDetailsAccountDeleteMiddleware(get(), get()) }
        factory { ProfileDetailsVkTokenErrorsMiddleware() }
        factory { ProfileDetailsCurrentUserMiddleware(get(), get()) }
        factory { ProfileDetailsVkBindingMiddleware(get()) }
        factory { ProfileDetailsVkUserMiddleware(get(), get()) }
        factory { ProfileDetailsMiddleware(get(), get()) }
        // The nine get() calls are filled by type from this or other loaded modules, while the
        // state is created fresh, so every store starts from a default ProfileDetailsState.
        factory { ProfileDetailsStore(get(), get(), get(), get(), get(), get(), get(), get(), get(), ProfileDetailsState()) }
    }
}
