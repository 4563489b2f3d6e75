/*
 * Navigation target for similar events: each read of `fragment` gives a Cicerone FragmentScreen
 * that builds a new SimilarEventsFragment from the stored ids.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.eventsStories.similarEvents.ui.SimilarEventsFragment

data class SimilarEventsScreen(val regionId: Int?, val cityId: Int?, val eventId: Int) {

    val fragment get() = FragmentScreen {
        SimilarEventsFragment.newInstance(regionId, cityId, eventId)
    }
}
