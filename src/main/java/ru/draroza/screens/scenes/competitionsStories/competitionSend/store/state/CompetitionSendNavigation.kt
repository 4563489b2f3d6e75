/*
 * Navigation commands the store emits: go back, open search, or open a public profile for the
 * given user id.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class CompetitionSendNavigation :
    NavigationCommand {
    data object Back : CompetitionSendNavigation()
    data class ProfilePublic(val id: Int) : CompetitionSendNavigation()
    data object Search : CompetitionSendNavigation()
}
