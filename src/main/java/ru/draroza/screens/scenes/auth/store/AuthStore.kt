/*
 * Builds the auth store by passing the base Store a scheduler provider, a new AuthReducer, both
 * auth middlewares and the starting state.
 */
package ru.draroza.screens.scenes.auth.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.auth.store.middleware.AuthMiddleware
import ru.draroza.screens.scenes.auth.store.middleware.AuthUserMiddleware
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState

/**
 * setOf keeps insertion order, so authMiddleware is iterated before authUserMiddleware.
 */
class AuthStore(
    authMiddleware: AuthMiddleware,
    authUserMiddleware: AuthUserMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: AuthState
) : Store<AuthState, AuthAction, AuthEvent, AuthNavigation>(
    schedulersProvider,
    AuthReducer(),
    setOf(authMiddleware, authUserMiddleware),
    initialState
)
