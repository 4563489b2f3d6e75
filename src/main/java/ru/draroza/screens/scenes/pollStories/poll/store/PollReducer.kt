/*
 * Turns poll actions into new screen state. Loading a poll or moving to the next question rebuilds
 * the options and attachments from one question, and option clicks toggle selections. The answer
 * button records the indices of the selected options, and sending progress maps to an active
 * state. currentQuestionNumber is 1-based and links these steps.
 */
package ru.draroza.screens.scenes.pollStories.poll.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Poll
import ru.draroza.data.models.events.Question
import ru.draroza.data.models.events.QuestionType
import ru.draroza.data.models.media.Media
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import java.util.UUID

class PollReducer : Reducer<PollState, PollAction> {

    override fun reduce(action: PollAction, state: PollState): PollState =
        when (action) {
            is PollAction.CurrentPoll -> {
                // Starts at the first item, so the poll needs a non-empty item list; the resulting
                // question number is 1.
                reduceItems(
                    state = state,
                    question = action.poll.items?.first(),
                    currentPoll = action.poll
                )
            }
            is PollAction.OnOptionClick -> state.copy(
                options = state.options.toMutableList().filterIsInstance<PollOptionItem.Card>().map {
                    it.copy(
                        item = it.item.copy(
                            isSelected = when {
                                // The clicked option flips from the selection it carried in the
                                // action. In single-choice questions every other option is
                                // cleared, so picking B after A leaves only B.
                                action.item.uuid == it.item.uuid -> !action.item.isSelected
                                it.item.questionType == QuestionType.MULTISELECT
                                -> it.item.isSelected
                                else -> false
                            }
                        )
                    )
                }
            )
            is PollAction.NextQuestion -> {
                // Because the number is 1-based, get(number) returns the following item: on
                // question 1, index 1 is the second question. Dispatch this only while a later
                // item exists.
                val question = state.currentPoll?.items?.get(state.currentQuestionNumber)
                reduceItems(
                    state = state,
                    question = question,
                )
            }
            is PollAction.OnAnswerButtonClick -> {
                // Every option is cast to Card, and the answer stored is the positions of the
                // selected options: [0, 2] when the first and third are chosen.
                val list = state.options.filter {
                    (it as PollOptionItem.Card).item.isSelected
                }.map { state.options.indexOf(it) }
                // the state's answers map is updated in place
                val answers = state.answers
                // Answers are keyed by the 0-based question index.
                answers[state.currentQuestionNumber - 1] = list
                state.copy(
                    answers = answers
                )
            }
            is PollAction.AnswersSendingProgress.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }
            is PollAction.AnswersSendingProgress.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is PollAction.AnswersSendingProgress.Succeed -> {
                state.copy(active = ActiveState.Success)
            }
            else -> state
        }

    private fun reduceItems(
        state: PollState,
        question: Question?,
        currentPoll: Poll? = null
    ): PollState {
        val options = question?.options?.map {
            // Each option gets a fresh random uuid and the question's mode as its type, which
            // OnOptionClick uses to match the click and apply the multiselect rule.
            PollOptionItem.Card(
                item = it.copy(uuid = UUID.randomUUID(),
                    questionType = question.mode)
            )
        }.orEmpty()
        val images = question?.images?.map {
            AttachmentItem.Image(Media.fromImageData(it))
        }.orEmpty()
        val docs = question?.docs?.map {
            AttachmentItem.Document(Media.fromDocumentData(it))
        }.orEmpty()
        val attachments = images + docs
        // The number is the question's index plus one. With no poll it is 1, and a question
        // missing from the items gives 0.
        return state.copy(
            currentPoll = currentPoll ?: state.currentPoll,
            currentQuestion = question,
            options = options,
            attachments = attachments,
            currentQuestionNumber = ((currentPoll ?: state.currentPoll)?.items?.indexOf(question) ?: 0) + 1
        )
    }
}
