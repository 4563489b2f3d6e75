/*
 * Turns each poll-results action into a new immutable state via copy, tracking the loading status,
 * the current event and poll, and the question cards built from the user's answers. Results can
 * only be built after CurrentPoll has stored the poll. The event-passed flag reflects whichever
 * event EventProgress.Succeed last stored.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.extensions.isPassed
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsReducer : Reducer<PollResultsState, PollResultsAction> {

    override fun reduce(action: PollResultsAction, state: PollResultsState): PollResultsState = when (action) {
        is PollResultsAction.EventProgress.Loading -> {
            state.copy(
                active = ActiveState.InProgress
            )
        }
        is PollResultsAction.EventProgress.Failed -> {
            state.copy(
                active = ActiveState.Error
            )
        }
        is PollResultsAction.EventProgress.Succeed -> {
            // The stored event later feeds isEventPassed on every result card; without it the flag
            // defaults to false.
            state.copy(
                active = ActiveState.Success,
                currentEvent = action.data,
            )
        }
        is PollResultsAction.CurrentPoll -> {
            state.copy(
                currentPoll = action.poll,
            )
        }
        is PollResultsAction.ResultsProgress.Succeed -> {
            // action.data maps a question's position in currentPoll.items to the indexes of the
            // options the user checked. A question missing from the map gets no selections, and a
            // null poll or null items yields an empty list.
            val questionItems: List<QuestionItem> = state.currentPoll?.items?.mapIndexed { index, question ->
                val checkedOptionIndexes = action.data.getOrDefault(index, emptyList())
                // Example: checked indexes [1] over three options mark only the second option as
                // selected.
                val resultCardItems: List<PollOptionItem.ResultCard> = question.options?.mapIndexed { optionIndex, option ->
                    PollOptionItem.ResultCard(
                        option.copy(isSelected = optionIndex in checkedOptionIndexes),
                        isEventPassed = state.currentEvent?.isPassed() ?: false,
                        rateAnswer = question.rateAnswer,
                    )
                } ?: emptyList()
                // проверяем, что все варианты ответов не выбраны и правильные - выделяем все
                val isAllCheckedCorrectly = resultCardItems.all { resultCard -> !resultCard.item.isSelected && resultCard.item.isCorrect == true }
                // The flag is true only when no option is selected and every option is correct. It
                // is also true for a question with no options, because all returns true on an
                // empty list. For example, two correct unchecked options flag both cards.
                val highlightedOptions = resultCardItems.map { it.copy(containsIncorrectAnswer = isAllCheckedCorrectly) }
                QuestionItem.Card(question, highlightedOptions)
            } ?: emptyList()
            state.copy(
                questionItems = questionItems,
            )
        }
        // documents
        is PollResultsAction.DocumentResultsProgress.Loading -> {
            // Document actions share active with event loading, so either one can overwrite
            // the other's status.
            state.copy(
                active = ActiveState.InProgress,
            )
        }
        is PollResultsAction.DocumentResultsProgress.Succeed -> {
            state.copy(
                active = ActiveState.Success,
            )
        }
        is PollResultsAction.DocumentResultsProgress.Failed -> {
            state.copy(
                active = ActiveState.Error,
            )
        }
        is PollResultsAction.ResultsProgress.Failed -> {
            // Only the question list is cleared; active keeps its previous value.
            state.copy(
                questionItems = emptyList()
            )
        }
        else -> state
    }
}
