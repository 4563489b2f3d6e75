/*
 * Navigation destination for the users rating screen, keyed by an event id.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingFragment

data class UsersRatingScreen(
    val eventId: Int = 0
) {
    /**
     * A new FragmentScreen is built on every read, and the fragment is created only when its
     * lambda runs.
     */
    val fragment: FragmentScreen get() = FragmentScreen { UsersRatingFragment.newInstance(eventId) }
}
