/*
 * Navigation destination whose fragment getter creates a new FragmentScreen building
 * TeamMembersFragment from id and isOwner.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.teamStories.teamMembers.ui.TeamMembersFragment

data class TeamMembersScreen(
    val id: Int,
    val isOwner: Boolean,
) {
    val fragment get() = FragmentScreen { TeamMembersFragment.newInstance(id, isOwner) }
}
