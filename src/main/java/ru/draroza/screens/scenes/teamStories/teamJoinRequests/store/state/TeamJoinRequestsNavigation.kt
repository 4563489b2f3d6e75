/*
 * Navigation commands from the join requests screen: open a public profile by id, or go back.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamJoinRequestsNavigation : NavigationCommand {
    data class NavToProfilePublic(val id: Int) : TeamJoinRequestsNavigation()
    data object Back : TeamJoinRequestsNavigation()
}
