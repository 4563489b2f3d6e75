/*
 * Navigation targets from profile details, implementing NavigationCommand; all four are data
 * objects because none carries arguments.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ProfileDetailsNavigation: NavigationCommand {
    data object Back : ProfileDetailsNavigation()
    data object NavToAuth : ProfileDetailsNavigation()
    data object NavToProfileEdit : ProfileDetailsNavigation()

    data object NavToSocialLogin: ProfileDetailsNavigation()
}
