/*
 * Splash events: an error carrying a possibly null message, or a required-update notice with text.
 */
package ru.draroza.screens.scenes.splash.store.state

import ru.draroza.mvi.entities.Event

sealed class SplashEvent: Event {
    data class ShowError(val message: String?): SplashEvent()
    data class NeedUpdate(val message: String): SplashEvent()
}
