/*
 * Starts splash logic in the store as soon as it is built, then turns the store's navigation
 * commands into router calls. State, actions and events flow through the base class. This class
 * only maps each navigation target to a screen transition.
 */
package ru.draroza.screens.scenes.splash.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.addressSelect.AddressSelectScreen
import ru.draroza.screens.scenes.auth.AuthScreen
import ru.draroza.screens.scenes.dashboard.DashboardScreen
import ru.draroza.screens.scenes.splash.store.SplashStore
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

class SplashViewModel(
    private val router: Router,
    store: SplashStore
) : BaseViewModel<SplashState, SplashAction, SplashEvent, SplashNavigation>(store) {

    init {
        // Runs once per view model instance, so a view model restored after a configuration change
        // does not send Init again.
        dispatch(SplashAction.Init)
    }

    override fun handle(navigationCommand: SplashNavigation) {
        when (navigationCommand) {
            is SplashNavigation.NavToOnboarding -> print(1)

            is SplashNavigation.NavToAuth -> {
                // replaceScreen swaps out the splash screen, so pressing back from auth does not
                // return to the splash.
                router.replaceScreen(AuthScreen.fragment)
            }

            is SplashNavigation.NavToInputAddress -> {
                // newRootChain clears the back stack, puts auth at the root and opens address
                // selection on top, so back from address selection lands on auth.
                router.newRootChain(AuthScreen.fragment, AddressSelectScreen.fragment)
            }

            is SplashNavigation.NavToDashboard  -> {
                // This also replaces the splash screen rather than stacking the dashboard above
                // it.
                router.replaceScreen(DashboardScreen.fragment)
            }
        }
    }

}
