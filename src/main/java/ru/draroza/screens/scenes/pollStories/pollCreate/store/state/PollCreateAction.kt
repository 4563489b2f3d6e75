/*
 * Lists the inputs the poll-creation store reacts to: the more button, adding a question, tapping
 * an option, and a created question coming back. Option taps accept only plain cards, not new or
 * result cards.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.state

import ru.draroza.data.models.events.Question
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

sealed class PollCreateAction : Action {

    data object OnMoreButtonClick : PollCreateAction()

    data object OnAddQuestionClick : PollCreateAction()

    data class OnOptionClick(
        val item: PollOptionItem.Card
    ) : PollCreateAction()

    data class OnQuestionCreate(
        val question: Question
    ) : PollCreateAction()
}
