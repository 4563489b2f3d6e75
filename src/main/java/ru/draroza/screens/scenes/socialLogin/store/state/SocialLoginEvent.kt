/*
 * One-off effects for the fragment: success, failure or error snackbars, and a URL to load in the
 * WebView.
 */
package ru.draroza.screens.scenes.socialLogin.store.state

import ru.draroza.mvi.entities.Event

sealed class SocialLoginEvent : Event {
    data object SocialAuthSuccessMessage : SocialLoginEvent()
    data object SocialAuthFailMessage : SocialLoginEvent()
    data class ShowError(val message: String?) : SocialLoginEvent()
    data class LoadUrl(val url: String) : SocialLoginEvent()
}
