/*
 * Navigation target for a user's activity profile; each read of fragment builds a new
 * FragmentScreen that creates the fragment for userId.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.profileStories.profileActivity.ui.ProfileActivityFragment

data class ProfileActivityScreen(val userId: Int) {
    val fragment: FragmentScreen
        get() = FragmentScreen { ProfileActivityFragment.newInstance(userId) }
}
