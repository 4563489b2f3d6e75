/*
 * Wraps creation of the rating history fragment for one user in a navigation screen.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.RatingHistoryFragment

data class RatingHistoryScreen(val userId: Int) {
    val fragment: FragmentScreen
        get() = FragmentScreen {
            RatingHistoryFragment.newInstance(userId = userId)
        }
}
