/*
 * Wraps an id for Cicerone navigation; each read of fragment builds a new FragmentScreen that
 * creates the join-requests fragment.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.TeamJoinRequestsFragment

data class TeamJoinRequestsScreen(val id: Int) {
    val fragment get() = FragmentScreen { TeamJoinRequestsFragment.newInstance(id) }
}
