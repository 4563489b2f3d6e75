/*
 * Closed set of poll-screen actions, all subtypes of the MVI Action type; being sealed, a when
 * over PollAction can cover each case without an else branch.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.state

import ru.draroza.data.models.events.Option
import ru.draroza.data.models.events.Poll
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem

sealed class PollAction : Action {
    data object Init : PollAction()

    /**
     * Nested sealed group, so the three answer-sending outcomes can be matched together as one
     * AnswersSendingProgress branch.
     */
    sealed class AnswersSendingProgress : PollAction() {
        data object Loading : AnswersSendingProgress()
        data object Succeed : AnswersSendingProgress()
        data object Failed : AnswersSendingProgress()
    }

    data class CurrentPoll(val poll: Poll) : PollAction()
    data object NextQuestion : PollAction()
    data object OnAnswerButtonClick : PollAction()
    data object OnBackButtonClick : PollAction()
    data class OnImageClick(val item: AttachmentItem) : PollAction()
    data class OnOptionClick(val item: Option) : PollAction()
}
