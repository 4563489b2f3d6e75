/*
 * Cicerone screen for My Activity; each read of fragment yields a screen building a new fragment.
 */
package ru.draroza.screens.scenes.profileStories.myActivity

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.profileStories.myActivity.ui.MyActivityFragment

object MyActivityScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen { MyActivityFragment.newInstance() }
}
