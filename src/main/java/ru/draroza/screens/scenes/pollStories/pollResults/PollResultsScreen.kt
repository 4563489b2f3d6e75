/*
 * Gives Cicerone a FragmentScreen whose factory creates a new PollResultsFragment for the stored
 * event id.
 */
package ru.draroza.screens.scenes.pollStories.pollResults

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.pollStories.pollResults.ui.PollResultsFragment

data class PollResultsScreen(val eventId: Int) {
    val fragment get() = FragmentScreen {
        PollResultsFragment.newInstance(eventId)
    }
}
