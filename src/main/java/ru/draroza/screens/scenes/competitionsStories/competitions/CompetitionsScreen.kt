/*
 * Exposes the competitions fragment as a Cicerone screen; each access builds a new FragmentScreen
 * whose lambda creates the fragment lazily.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.competitionsStories.competitions.ui.CompetitionsFragment

object CompetitionsScreen {
    val fragment: FragmentScreen get() = FragmentScreen {
        CompetitionsFragment.newInstance()
    }
}
