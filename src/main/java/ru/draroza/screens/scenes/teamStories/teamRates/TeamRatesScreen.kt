/*
 * Cicerone navigation target that opens the team-rates fragment for one event.
 */
package ru.draroza.screens.scenes.teamStories.teamRates

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.teamStories.teamRates.ui.TeamRatesFragment

data class TeamRatesScreen(
    val eventId: Int = 0
) {

    /**
     * A new FragmentScreen is made per access; the fragment is built when the lambda runs.
     */
    val fragment
        get() = FragmentScreen { TeamRatesFragment.newInstance(eventId) }

}
