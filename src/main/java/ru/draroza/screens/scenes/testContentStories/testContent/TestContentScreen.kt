/*
 * Carries the arguments for one test-content question, and hands the navigator a FragmentScreen
 * that builds TestContentFragment from them.
 */
package ru.draroza.screens.scenes.testContentStories.testContent

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.screens.scenes.testContentStories.testContent.ui.TestContentFragment

data class TestContentScreen(
    val eventId: Int,
    val questionNumber: Int,
    val question: TestContentQuestion
) {
    /**
     * Each read makes a new FragmentScreen; the fragment itself is made only when its creator
     * lambda runs.
     */
    val fragment: FragmentScreen
        get() = FragmentScreen {
            TestContentFragment.newInstance(
                eventId,
                questionNumber,
                question
            )
        }
}
