/*
 * Assembles the splash screen store by handing the generic Store base a SplashReducer, the three
 * splash middlewares, a SchedulersProvider and a starting state.
 */
package ru.draroza.screens.scenes.splash.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.splash.store.middleware.SplashMiddleware
import ru.draroza.screens.scenes.splash.store.middleware.SplashSettingsMiddleware
import ru.draroza.screens.scenes.splash.store.middleware.SplashUserMiddleware
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

/**
 * setOf drops duplicates by equality, so middlewares that compared equal would leave only one
 * entry. The reducer is created here rather than injected, so each store gets its own
 * SplashReducer.
 */
class SplashStore(
    splashMiddleware: SplashMiddleware,
    splashUserMiddleware: SplashUserMiddleware,
    splashSettingsMiddleware: SplashSettingsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: SplashState
) : Store<SplashState, SplashAction, SplashEvent, SplashNavigation>(
    schedulersProvider,
    SplashReducer(),
    setOf(splashMiddleware, splashUserMiddleware, splashSettingsMiddleware),
    initialState
)
