/*
 * Describes a Cicerone fragment screen showing friends for an id.
 */
package ru.draroza.screens.scenes.friendsStories.friends

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.friendsStories.friends.ui.FriendsFragment

data class FriendsScreen(
    val id: Int = 0
) {
    /**
     * Each access creates a new FragmentScreen.
     */
    val fragment
        get() = FragmentScreen {
            FriendsFragment.newInstance(id)
        }
}
