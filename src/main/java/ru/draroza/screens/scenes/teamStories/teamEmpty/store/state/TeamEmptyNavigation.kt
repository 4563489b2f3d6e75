/*
 * Lists navigation targets from the team-empty screen: team search, team ratings, or a public team
 * page chosen by integer id.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamEmptyNavigation : NavigationCommand {
    data object NavToTeamSearch : TeamEmptyNavigation()
    data object NavToTeamRates : TeamEmptyNavigation()
    data class NavToTeamPublic(val id: Int) : TeamEmptyNavigation()
}
