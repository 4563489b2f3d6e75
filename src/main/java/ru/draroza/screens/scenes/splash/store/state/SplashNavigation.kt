/*
 * Navigation commands the splash store can issue, one object per destination: auth, onboarding,
 * dashboard or address input.
 */
package ru.draroza.screens.scenes.splash.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SplashNavigation: NavigationCommand {
    data object NavToAuth: SplashNavigation()
    data object NavToOnboarding: SplashNavigation()
    data object NavToDashboard: SplashNavigation()
    data object NavToInputAddress: SplashNavigation()
}
