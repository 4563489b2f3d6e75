/*
 * Holds an event id and, on each access of fragment, returns a new Cicerone screen that creates
 * the fragment with that id.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.screens.scenes.testContentStories.testContentCreate.ui.TestContentCreateFragment

data class TestContentCreateScreen(val eventId: Int) {
    val fragment: FragmentScreen
        get() = FragmentScreen {
            TestContentCreateFragment.newInstance(eventId)
        }
}
