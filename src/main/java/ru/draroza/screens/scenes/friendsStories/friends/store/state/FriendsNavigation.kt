/*
 * Navigation commands from the friends screen: open a public profile or chat by Int id, open
 * friend requests, or go back.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class FriendsNavigation: NavigationCommand {
    data class NavToProfilePublic(val id: Int): FriendsNavigation()
    data object NavToFriendRequests: FriendsNavigation()
    data class NavToChat(val id: Int): FriendsNavigation()
    data object Back: FriendsNavigation()
}
