/*
 * Gives the router a screen that creates a new FriendRequestsFragment each time it is opened.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.friendsStories.friendRequests.ui.FriendRequestsFragment

object FriendRequestsScreen {
    val fragment get() = FragmentScreen {
        FriendRequestsFragment.newInstance()
    }
}
