/*
 * Registers Koin factories for the three middlewares and the store, so each request for the store
 * builds new middlewares and starts from a fresh default state.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteOwnerMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteOwnerNavMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteUpdateRefererMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

object AppInviteOwnerStoreModule {

    val module = module {

        factoryOf(::AppInviteUpdateRefererMiddleware)

        factoryOf(::AppInviteOwnerNavMiddleware)

        factoryOf(::AppInviteOwnerMiddleware)

        // Written as a lambda instead of factoryOf because initialState is created here as
        // AppInviteOwnerState() rather than resolved from the container, while schedulersProvider
        // must already be defined in Koin, or get() fails when the store is requested.
        factory {
            AppInviteOwnerStore(
                appInviteUpdateRefererMiddleware = get(),
                appInviteOwnerNavMiddleware = get(),
                appInviteOwnerMiddleware = get(),
                schedulersProvider = get(),
                initialState = AppInviteOwnerState()
            )
        }

    }
}
