/*
 * Destinations the team details store can request: going back or moving to the dashboard.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamDetailsNavigation : NavigationCommand {
    data object Back : TeamDetailsNavigation()
    data object NavToDashboard : TeamDetailsNavigation()
}
