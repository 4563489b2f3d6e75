/*
 * Team search navigation: going back, or opening a team's public screen by id.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamSearchNavigation : NavigationCommand {
    data object Back : TeamSearchNavigation()
    data class NavToTeamPublic(val id: Int) :TeamSearchNavigation()
}
