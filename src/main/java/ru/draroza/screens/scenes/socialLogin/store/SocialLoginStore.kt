/*
 * Builds the social login store by handing the base Store a new SocialLoginReducer, a set holding
 * only the injected middleware, the schedulers provider and the given initial state.
 */
package ru.draroza.screens.scenes.socialLogin.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.socialLogin.store.middleware.SocialLoginMiddleware
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginEvent
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginNavigation
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

/**
 * The reducer is created inside the constructor call, so each store instance gets its own reducer,
 * and the middleware set never holds more than one entry.
 */
class SocialLoginStore(
        socialLoginMiddleware: SocialLoginMiddleware,
        schedulersProvider: SchedulersProvider,
        initialState: SocialLoginState
) : Store<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation>(
        schedulersProvider = schedulersProvider,
        reducer = SocialLoginReducer(),
        middlewares = setOf(socialLoginMiddleware),
        initialState = initialState
)
