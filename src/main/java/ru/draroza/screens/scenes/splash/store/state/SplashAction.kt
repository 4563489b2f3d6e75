/*
 * Splash store actions: an init signal plus Succeed, Loading and Failed outcomes for the user,
 * force-update and settings processes, all subtypes of the sealed SplashAction.
 */
package ru.draroza.screens.scenes.splash.store.state

import ru.draroza.mvi.entities.Action

sealed class SplashAction: Action {

    data object Init: SplashAction()

    /**
     * Because this class is sealed, a when over UserProcess needs only these three branches.
     */
    sealed class UserProcess: SplashAction() {
        data object Succeed: UserProcess()
        data object Loading: UserProcess()
        data object Failed: UserProcess()
    }

    sealed class ForceUpdateProcess: SplashAction() {
        data object Succeed: SplashAction()
        data object Loading: SplashAction()
        data object Failed: SplashAction()
    }

    sealed class SettingsProcess: SplashAction() {
        data object Succeed: SettingsProcess()
        data object Loading: SettingsProcess()
        data object Failed: SettingsProcess()
    }
}
