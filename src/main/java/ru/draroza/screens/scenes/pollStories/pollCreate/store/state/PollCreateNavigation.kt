/*
 * Navigation commands for poll creation; the single one opens the question-creation screen with
 * the quiz flag and an optional question.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.state

import ru.draroza.data.models.events.Question
import ru.draroza.mvi.entities.NavigationCommand

sealed class PollCreateNavigation : NavigationCommand {

    data class NavToPollQuestionCreate(
        val isQuiz: Boolean,
        val editedQuestion: Question?,
    ) : PollCreateNavigation()

}
