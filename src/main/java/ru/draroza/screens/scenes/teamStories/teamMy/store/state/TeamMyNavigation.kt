/*
 * Lists the navigation commands the team store can emit; all but the invite and rating targets
 * carry an integer id, and the members command also passes an owner flag.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamMyNavigation : NavigationCommand {
    data class NavToTeamDetails(val id: Int) : TeamMyNavigation()
    data class NavToTeamMembers(val id: Int, val isOwner: Boolean) : TeamMyNavigation()
    data object NavToTeamInvite : TeamMyNavigation()
    data class NavToTeamJoinRequests(val id: Int) : TeamMyNavigation()
    data class NavToChat(val id: Int) : TeamMyNavigation()
    data class NavToEvent(val id: Int) : TeamMyNavigation()
    data object NavToRating : TeamMyNavigation()
}
