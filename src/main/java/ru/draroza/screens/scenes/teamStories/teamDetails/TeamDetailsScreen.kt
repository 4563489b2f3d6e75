/*
 * A Cicerone navigation target for a team id; each fragment access builds a new
 * TeamDetailsFragment screen.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.teamStories.teamDetails.ui.TeamDetailsFragment

data class TeamDetailsScreen(val id: Int) {
    val fragment get() = FragmentScreen { TeamDetailsFragment.newInstance(id) }
}
