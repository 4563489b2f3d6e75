/*
 * Inputs the social login screen dispatches: start, WebView load start and stop, and each finished
 * page URL.
 */
package ru.draroza.screens.scenes.socialLogin.store.state

import ru.draroza.mvi.entities.Action

sealed class SocialLoginAction : Action {
    data object Init : SocialLoginAction()
    data object StartLoading : SocialLoginAction()
    data object StopLoading : SocialLoginAction()
    data class OnPageFinished(val url: String) : SocialLoginAction()
}
