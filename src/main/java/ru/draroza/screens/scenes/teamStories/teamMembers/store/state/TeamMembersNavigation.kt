/*
 * Navigation targets from the members screen; each carries an Int id, either a public profile or
 * rights transfer.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamMembersNavigation : NavigationCommand {
    data class NavToProfilePublic(
        val id: Int
    ) : TeamMembersNavigation()

    data class NavToRightsTransfer(
        val id: Int
    ) : TeamMembersNavigation()
}
