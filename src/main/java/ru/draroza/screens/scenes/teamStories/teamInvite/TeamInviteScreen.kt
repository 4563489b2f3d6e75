/*
 * Exposes the team invite fragment as a Cicerone screen for router navigation.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.teamStories.teamInvite.ui.TeamInviteFragment

object TeamInviteScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen {
            TeamInviteFragment.newInstance()
        }
}
