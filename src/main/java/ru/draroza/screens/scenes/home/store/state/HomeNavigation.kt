/*
 * Lists the home screen's navigation targets: event details and stories take an Int id, while
 * search and rating take no argument.
 */
package ru.draroza.screens.scenes.home.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class HomeNavigation: NavigationCommand {
    data class NavToEventDetails(val id: Int) : HomeNavigation()
    data class NavToStories(val userId: Int) : HomeNavigation()
    data object NavToSearch : HomeNavigation()
    data object NavToRating : HomeNavigation()
}
