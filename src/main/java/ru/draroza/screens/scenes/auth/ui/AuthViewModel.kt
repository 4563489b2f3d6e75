/*
 * Bridges AuthStore to Cicerone navigation. Init is dispatched as soon as the view model is
 * constructed, before the fragment renders anything. Each navigation command the store emits is
 * then turned into a router call.
 */
package ru.draroza.screens.scenes.auth.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.auth.store.AuthStore
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState
import ru.draroza.screens.scenes.addressSelect.AddressSelectScreen
import ru.draroza.screens.scenes.auth.AuthScreen
import ru.draroza.screens.scenes.dashboard.DashboardScreen

class AuthViewModel(
    store: AuthStore,
    private val router: Router
) : BaseViewModel<AuthState, AuthAction, AuthEvent, AuthNavigation>(store) {

    init {
        dispatch(action = AuthAction.Init)
    }

    override fun handle(navigationCommand: AuthNavigation) {
        // NavToInputAddress rebuilds the stack as auth then address select, so back from address
        // select returns here. NavToDashboard leaves the dashboard as the only screen.
        when (navigationCommand) {
            is AuthNavigation.NavToDashboard -> router.newRootScreen(DashboardScreen.fragment)
            is AuthNavigation.NavToInputAddress -> router.newRootChain(AuthScreen.fragment, AddressSelectScreen.fragment)
            is AuthNavigation.Back -> router.exit()
        }
    }
}
