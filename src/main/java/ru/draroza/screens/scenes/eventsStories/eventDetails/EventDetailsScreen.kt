/*
 * Describes navigation to one event's details as a Cicerone screen keyed by the event id.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.EventDetailsFragment

data class EventDetailsScreen(val id: Int) {
    /**
     * Each read builds a new FragmentScreen, and the fragment is created only when its lambda is
     * invoked.
     */
    val fragment: FragmentScreen
        get() = FragmentScreen {
            EventDetailsFragment.newInstance(id)
        }
}
