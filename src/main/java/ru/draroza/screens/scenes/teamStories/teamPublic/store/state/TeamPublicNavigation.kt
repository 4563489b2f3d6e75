/*
 * Navigation commands issued from the public team screen, each carrying the target team id.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamPublicNavigation : NavigationCommand {

    data class NavToTeamDetails(val id: Int) : TeamPublicNavigation()

    /**
     * The owner flag travels alongside the id to the members destination.
     */
    data class NavToTeamMembers(val id: Int, val isOwner: Boolean) : TeamPublicNavigation()

}
