/*
 * Destinations the search-user flow can request: a chat or a user, each by Int id, or going back.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SearchUserNavigation : NavigationCommand {

    data class NavToChat(val id: Int) : SearchUserNavigation()

    data class NavToUser(val id: Int) : SearchUserNavigation()

    data object Back : SearchUserNavigation()
}
