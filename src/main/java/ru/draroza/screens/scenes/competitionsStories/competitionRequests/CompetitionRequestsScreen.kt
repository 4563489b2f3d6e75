/*
 * Exposes a Cicerone screen; each getter access builds a new FragmentScreen that creates the
 * fragment through newInstance.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.competitionsStories.competitionRequests.ui.CompetitionRequestsFragment

object CompetitionRequestsScreen {
    val fragment: FragmentScreen
        get() = FragmentScreen { CompetitionRequestsFragment.newInstance() }
}
