/*
 * Each read of fragment returns a new navigation screen whose lambda creates a new rating
 * fragment.
 */
package ru.draroza.screens.scenes.ratingStories.rating

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingFragment

object RatingScreen {

    val fragment: FragmentScreen
        get() = FragmentScreen {
            RatingFragment.newInstance()
        }
}
