/*
 * Navigation commands for this screen: go back, or open a public profile selected by its integer
 * id.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class CompetitionRequestsNavigation : NavigationCommand {
    data object Back : CompetitionRequestsNavigation()
    data class ProfilePublic(val id: Int) : CompetitionRequestsNavigation()
}
