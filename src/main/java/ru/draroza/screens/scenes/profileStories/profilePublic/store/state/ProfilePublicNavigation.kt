/*
 * Lists the navigation commands the public profile store can issue: the data classes carry an Int
 * id for their target, while MyActivity and CompetitionRequests take no parameters.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ProfilePublicNavigation : NavigationCommand {
    data class ProfileActivity(val id: Int): ProfilePublicNavigation()

    data class NavToAllFriends(val id: Int): ProfilePublicNavigation()

    data object MyActivity: ProfilePublicNavigation()

    data object CompetitionRequests: ProfilePublicNavigation()

    data class NavToChat(val id: Int): ProfilePublicNavigation()

    data class NavToProfilePublic(val id: Int): ProfilePublicNavigation()
}
