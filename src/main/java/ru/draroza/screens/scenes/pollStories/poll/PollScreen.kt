/*
 * Wraps a poll event id in a navigation screen whose fragment is created from that id.
 */
package ru.draroza.screens.scenes.pollStories.poll

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.pollStories.poll.ui.PollFragment

data class PollScreen(val eventId: Int) {

    val fragment: FragmentScreen
        get() = FragmentScreen {
            PollFragment.newInstance(eventId)
        }
}
