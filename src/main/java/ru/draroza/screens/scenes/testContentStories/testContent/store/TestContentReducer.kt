/*
 * Computes the next state of a two-option question screen from each action without changing the
 * old one. Init fills both option slots from the current question, and the QuestionProgress
 * actions move the active status through in-progress, error and success. The two click actions
 * mark one option as selected. Every branch builds its result with copy, so any field a branch
 * does not name keeps its previous value.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewState
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewType
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

/**
 * The click branches keep at most one option selected: a click sets its own flag and clears the
 * other, and clicking an option that is already selected leaves it selected. Any action with no
 * branch returns the same state object.
 */
class TestContentReducer : Reducer<TestContentState, TestContentAction> {

    /**
     * Init reads image ids from imageFirstId and imageSecondId and image URLs from
     * currentQuestion, so the initial state must already hold a question; Succeed instead takes
     * ids from imageFirst?.id and imageSecond?.id. Loading and Failed change only active, so the
     * last loaded question and questionNumber stay in place while a request runs or after it
     * fails.
     */
    override fun reduce(action: TestContentAction, state: TestContentState): TestContentState {
        // Succeed copies the existing option states, so it keeps the type and number
        // set by Init and replaces only the image and the selection. A missing image gives imageId
        // 0. Two Succeed actions after questionNumber 0 leave it at 2.
        return when (action) {
            is TestContentAction.Init -> state.copy(
                firstOptionState = TestContentOptionViewState(
                    type = TestContentOptionViewType.TESTING,
                    imageId = state.currentQuestion.imageFirstId ?: 0,
                    imageUrl = state.currentQuestion.imageFirst?.image?.secureUrl,
                    number = 1
                ),
                secondOptionState = TestContentOptionViewState(
                    type = TestContentOptionViewType.TESTING,
                    imageId = state.currentQuestion.imageSecondId ?: 0,
                    imageUrl = state.currentQuestion.imageSecond?.image?.secureUrl,
                    number = 2
                )
            )
            is TestContentAction.CurrentUser -> state.copy(currentUser = action.user)
            is TestContentAction.QuestionProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is TestContentAction.QuestionProgress.Failed -> state.copy(active = ActiveState.Error)
            is TestContentAction.QuestionProgress.Succeed -> state.copy(
                active = ActiveState.Success,
                currentQuestion = action.item,
                questionNumber = state.questionNumber + 1,
                firstOptionState = state.firstOptionState.copy(
                    isSelected = false,
                    imageUrl = action.item.imageFirst?.image?.secureUrl, imageId = action.item.imageFirst?.id ?: 0
                ),
                secondOptionState = state.secondOptionState.copy(
                    isSelected = false,
                    imageUrl = action.item.imageSecond?.image?.secureUrl, imageId = action.item.imageSecond?.id ?: 0
                )
            )
            is TestContentAction.OnFirstOptionClick -> state.copy(
                firstOptionState = state.firstOptionState.copy(isSelected = true),
                secondOptionState = state.secondOptionState.copy(isSelected = false)
            )
            is TestContentAction.OnSecondVariantClick -> state.copy(
                firstOptionState = state.firstOptionState.copy(isSelected = false),
                secondOptionState = state.secondOptionState.copy(isSelected = true)
            )
            else -> state
        }
    }

}
