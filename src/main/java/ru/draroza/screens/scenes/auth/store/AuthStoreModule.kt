/*
 * Declares Koin factories for the auth middlewares and the store, so each injection builds new
 * instances.
 */
package ru.draroza.screens.scenes.auth.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.auth.store.middleware.AuthMiddleware
import ru.draroza.screens.scenes.auth.store.middleware.AuthUserMiddleware
import ru.draroza.screens.scenes.auth.store.state.AuthState

object AuthStoreModule {

    val module = module {

        factory { AuthMiddleware(get(), get()) }

        factory { AuthUserMiddleware(get()) }

        // The store starts from a default AuthState(), not from the container.
        factory { AuthStore(get(), get(), get(), AuthState()) }

    }
}
