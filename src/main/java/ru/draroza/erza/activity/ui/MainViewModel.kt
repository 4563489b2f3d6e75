/*
 * Main activity view model that starts the store and turns MainNavigation commands into Cicerone
 * router calls. Splash and auth replace the whole back stack, NavTo pushes its screen, and back
 * always exits through the router.
 */
package ru.draroza.erza.activity.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.erza.activity.store.MainStore
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.auth.AuthScreen
import ru.draroza.screens.scenes.splash.SplashScreen

class MainViewModel(
    private val router: Router,
    store: MainStore
) : BaseViewModel<MainState, MainAction, MainEvent, MainNavigation>(store) {
    init {
        // Runs once per view model instance, so the store gets Init on first creation but not on
        // configuration changes.
        dispatch(MainAction.Init)
    }

    override fun handle(navigationCommand: MainNavigation) {
        when (navigationCommand) {
            is MainNavigation.NavToSplash -> router.newRootScreen(SplashScreen.fragment)
            is MainNavigation.NavToAuth -> router.newRootScreen(AuthScreen.fragment)
            is MainNavigation.NavToTopScreen -> Unit
            is MainNavigation.NavTo -> router.navigateTo(navigationCommand.screen)
        }
    }

    /**
     * Always delegates to router.exit and returns true, whatever the current stack.
     */
    override fun back(): Boolean {
        router.exit()
        return true
    }
}
