/*
 * Navigation commands the profile store can issue, sealed so that a when over them can be checked
 * for exhaustiveness. Most are parameterless data objects, and the rest carry an Int id.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ProfileNavigation : NavigationCommand {

    data object NavToProfileDetails : ProfileNavigation()
    data object NavToMyActivity : ProfileNavigation()
    data object NavToRating : ProfileNavigation()
    data object NavToNotifications : ProfileNavigation()
    data object NavToFriends : ProfileNavigation()
    data object NavToFriendRequests : ProfileNavigation()
    data object CompetitionSend : ProfileNavigation()
    data object CompetitionRequests : ProfileNavigation()
    /**
     * The id is passed along with the command as given; as a data class, two commands with the
     * same id compare equal.
     */
    data class NavToProfilePublic(val id: Int) : ProfileNavigation()
    data class NavToChat(val id: Int) : ProfileNavigation()
    data object Competitions : ProfileNavigation()
    data object NavToAppInvite : ProfileNavigation()
    data class ProfileActivity(val id: Int) : ProfileNavigation()
}
