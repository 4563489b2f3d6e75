/*
 * Connects the social login store to navigation: the store is passed to the base view model, Init
 * is dispatched once per instance during construction, and navigation commands become router
 * calls.
 */
package ru.draroza.screens.scenes.socialLogin.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.socialLogin.store.SocialLoginStore
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginEvent
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginNavigation
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

class SocialLoginViewModel(
    store: SocialLoginStore,
    private val router: Router
) : BaseViewModel<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation>(store) {

    init {
        dispatch(SocialLoginAction.Init)
    }

    /**
     * As an expression body, this when must cover every SocialLoginNavigation case, and Back is
     * the only one handled.
     */
    override fun handle(navigationCommand: SocialLoginNavigation) = when (navigationCommand) {
        SocialLoginNavigation.Back -> {
            router.exit()
        }
    }
}
