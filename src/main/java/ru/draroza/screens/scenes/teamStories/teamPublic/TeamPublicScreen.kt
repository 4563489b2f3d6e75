/*
 * A navigation key for one team's public page, identified by id.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.teamStories.teamPublic.ui.TeamPublicFragment

data class TeamPublicScreen(val id: Int) {

    /**
     * The custom getter makes a new FragmentScreen on each read, and the lambda creates the
     * fragment only when it is invoked.
     */
    val fragment: FragmentScreen get() = FragmentScreen {
        TeamPublicFragment.newInstance(id)
    }
}
