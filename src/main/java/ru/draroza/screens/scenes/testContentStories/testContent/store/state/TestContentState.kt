/*
 * Holds the screen state for one test question: its event id and question number, the question,
 * the loading status and the view state of its two answer options. It also has two derived flags
 * that the fragment reads when rendering.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.testContent.TestContentQuestion
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewState

data class TestContentState(
    val eventId: Int,
    val questionNumber: Int,
    val currentQuestion: TestContentQuestion,
    val currentUser: User? = null,
    val active: ActiveState = ActiveState.None,
    val firstOptionState: TestContentOptionViewState = TestContentOptionViewState(),
    val secondOptionState: TestContentOptionViewState = TestContentOptionViewState(),
) : State {

    fun isLoading(): Boolean = active == ActiveState.InProgress

    fun isOptionSelected(): Boolean {
        // True when either option is marked selected; both options start unselected by default.
        return firstOptionState.isSelected || secondOptionState.isSelected
    }
}
