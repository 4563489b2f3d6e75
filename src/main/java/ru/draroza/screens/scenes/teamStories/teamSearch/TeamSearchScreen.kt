/*
 * Gives the router a screen that creates the team search fragment.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.teamStories.teamSearch.ui.TeamSearchFragment

object TeamSearchScreen {

    /**
     * A new FragmentScreen is made on each read, and its lambda builds a fresh fragment.
     */
    val fragment
        get() = FragmentScreen {
            TeamSearchFragment.newInstance()
        }

}
