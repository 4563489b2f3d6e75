/*
 * Gives navigation a screen that creates the app invite owner fragment.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui.AppInviteOwnerFragment

object AppInviteOwnerScreen {

    /**
     * A custom getter builds a new FragmentScreen on every read, and the fragment is created only
     * when the screen is opened.
     */
    val fragment: FragmentScreen get() = FragmentScreen { AppInviteOwnerFragment.newInstance() }
}
