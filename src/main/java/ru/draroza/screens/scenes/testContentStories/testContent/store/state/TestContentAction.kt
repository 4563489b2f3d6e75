/*
 * Lists every input this screen's store handles: Init, five clicks, the current user, and progress
 * reports for loading a question and for finishing.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.state

import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action

sealed class TestContentAction : Action {
    data object Init : TestContentAction()
    /**
     * Only Succeed carries data, the loaded question; Loading and Failed carry nothing.
     */
    sealed class QuestionProgress : TestContentAction() {
        data object Loading : QuestionProgress()
        data class Succeed(val item: TestContentQuestion) : QuestionProgress()
        data object Failed : QuestionProgress()
    }
    /**
     * None of the finishing reports carries data, so a failure here gives no detail.
     */
    sealed class FinishProgress : TestContentAction() {
        data object Loading : FinishProgress()
        data object Succeed : FinishProgress()
        data object Failed : FinishProgress()
    }

    data object OnFirstOptionClick : TestContentAction()
    data object OnSecondVariantClick : TestContentAction()
    data object OnNextClick : TestContentAction()
    data object OnFinishClick : TestContentAction()
    data object OnBackClick : TestContentAction()
    data class CurrentUser(val user: User) : TestContentAction()
}
