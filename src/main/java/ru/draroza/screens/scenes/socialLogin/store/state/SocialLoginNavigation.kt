/*
 * Navigation commands for the social login screen; going back is the only one.
 */
package ru.draroza.screens.scenes.socialLogin.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SocialLoginNavigation : NavigationCommand {
    data object Back : SocialLoginNavigation()
}
