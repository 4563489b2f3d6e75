/*
 * Lists where the competitions screen can navigate, as a sealed set of commands. The two profile
 * targets carry an Int id, and the others carry nothing.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class CompetitionsNavigation : NavigationCommand {
    data object Back : CompetitionsNavigation()
    data class ProfilePublic(val id: Int) : CompetitionsNavigation()
    data object CompetitionRequests : CompetitionsNavigation()
    data class ProfileActivity(val id: Int) : CompetitionsNavigation()
    data object CompetitionSend : CompetitionsNavigation()
}
