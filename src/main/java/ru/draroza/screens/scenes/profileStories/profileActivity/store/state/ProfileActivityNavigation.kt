/*
 * Navigation targets from this screen: going back, or a public profile chosen by integer id.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ProfileActivityNavigation : NavigationCommand {
    data object Back : ProfileActivityNavigation()
    data class ProfilePublic(val id: Int): ProfileActivityNavigation()
}
