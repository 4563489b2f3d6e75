/*
 * Navigation target for the question editor, passing the quiz flag and an optional question being
 * edited.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.data.models.events.Question
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.PollQuestionCreateFragment

data class PollQuestionCreateScreen(
    val isQuiz: Boolean,
    val editedQuestion: Question?,
) {
    /**
     * Computed getter: each read wraps a new factory lambda.
     */
    val fragment: FragmentScreen
        get() = FragmentScreen { PollQuestionCreateFragment.newInstance(isQuiz, editedQuestion) }
}
