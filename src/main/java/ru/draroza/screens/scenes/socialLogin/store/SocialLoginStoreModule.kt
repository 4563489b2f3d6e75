/*
 * Registers the social login middleware and store with Koin as factories.
 */
package ru.draroza.screens.scenes.socialLogin.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.socialLogin.store.middleware.SocialLoginMiddleware
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

object SocialLoginStoreModule {

    val module = module {
        factory { SocialLoginMiddleware(get(), get(), get()) }
        // Each resolution creates a new store that starts from a default SocialLoginState.
        factory { SocialLoginStore(get(), get(), SocialLoginState()) }
    }
}
