/*
 * Cicerone screen that opens a public profile fragment for a given id.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment

data class ProfilePublicScreen(val id: Int) {
    /**
     * Each read returns a new FragmentScreen that builds the fragment for id.
     */
    val fragment
        get() = FragmentScreen {
            ProfilePublicFragment.newInstance(id)
        }
}
