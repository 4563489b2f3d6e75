/*
 * Exposes the invite fragment as a Cicerone screen; each access builds a new screen that creates a
 * fresh fragment.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.AppInviteFragment

object AppInviteScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen {
            AppInviteFragment.newInstance()
        }
}
