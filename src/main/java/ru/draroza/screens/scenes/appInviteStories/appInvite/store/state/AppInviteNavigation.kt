/*
 * Navigation commands for the invite screen: going back, opening a public profile by integer id,
 * the invite owner screen, or the referral users list.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class AppInviteNavigation : NavigationCommand {
    data object Back : AppInviteNavigation()
    data class NavToProfilePublic(val id: Int) : AppInviteNavigation()
    data object NavToAppInviteOwner : AppInviteNavigation()
    data object NavToReferralUsers : AppInviteNavigation()
}
