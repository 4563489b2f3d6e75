/*
 * Lists the navigation commands the search screen can emit: going back, or opening a user, team,
 * event or chat by its integer id.
 */
package ru.draroza.screens.scenes.searchStories.search.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SearchNavigation: NavigationCommand {
    data object Back : SearchNavigation()
    data class NavToUser(val id: Int) : SearchNavigation()
    data class NavToTeam(val id: Int) : SearchNavigation()
    data class NavToEvent(val id: Int) : SearchNavigation()
    data class NavToChat(val id: Int) : SearchNavigation()
}
