/*
 * Navigation commands for this screen: go back, or open a public profile by its integer id.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class AppInviteOwnerNavigation : NavigationCommand {

    data object Back : AppInviteOwnerNavigation()
    data class ProfilePublic(val id: Int) : AppInviteOwnerNavigation()
}
