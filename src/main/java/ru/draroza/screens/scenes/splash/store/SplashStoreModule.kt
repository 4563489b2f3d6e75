/*
 * Koin wiring for the splash store: each middleware is built from one repository, and the store is
 * built from those middlewares plus a SchedulersProvider resolved elsewhere in the graph.
 */
package ru.draroza.screens.scenes.splash.store

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.settings.SettingsRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.splash.store.middleware.SplashMiddleware
import ru.draroza.screens.scenes.splash.store.middleware.SplashSettingsMiddleware
import ru.draroza.screens.scenes.splash.store.middleware.SplashUserMiddleware
import ru.draroza.screens.scenes.splash.store.state.SplashState

object SplashStoreModule {
    val module: Module = module {
        // factory rather than single: every resolution builds a new instance, so each SplashStore
        // gets its own middlewares.
        factory { SplashMiddleware(get<OpenRepository>()) }
        factory { SplashUserMiddleware(get<ProfileRepository>()) }
        factory { SplashSettingsMiddleware(get<SettingsRepository>()) }
        // Each store starts from a default SplashState(), so state never carries over between
        // created stores.
        factory {
            SplashStore(
                get<SplashMiddleware>(),
                get<SplashUserMiddleware>(),
                get<SplashSettingsMiddleware>(),
                get<SchedulersProvider>(),
                initialState = SplashState()
            )
        }
    }
}
