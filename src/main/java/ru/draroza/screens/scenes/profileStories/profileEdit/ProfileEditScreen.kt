/*
 * Wraps the profile edit fragment as a Cicerone screen for the router.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.profileStories.profileEdit.ui.ProfileEditFragment

object ProfileEditScreen {
    /**
     * Each access builds a new screen holding a fragment factory.
     */
    val fragment get() = FragmentScreen { ProfileEditFragment.newInstance() }
}
