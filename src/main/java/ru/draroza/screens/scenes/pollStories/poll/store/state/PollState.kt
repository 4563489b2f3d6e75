/*
 * Poll screen state; only eventId has no default, and the getters recompute from the stored fields
 * on each read.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Poll
import ru.draroza.data.models.events.Question
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

data class PollState(
    val eventId: Int,
    val active: ActiveState = ActiveState.None,
    val currentPoll: Poll? = null,
    val currentQuestion: Question? = null,
    val options: List<PollOptionItem> = listOf(),
    val attachments: List<AttachmentItem> = listOf(),
    val answers: HashMap<Int, List<Any>> = hashMapOf(),
    val currentQuestionNumber: Int = 1
) : State {
    
    val isLoading get() = active == ActiveState.InProgress
    
    /**
     * Zero when no poll is set or its items are null; a poll with five items gives 5.
     */
    val questionsCount get() = currentPoll?.items?.size ?: 0
    
    /**
     * False when currentQuestion is null, as null lists count as empty; otherwise true if docs or
     * images has any element.
     */
    val isAttachmentListNotEmpty
        get() = !currentQuestion?.docs.isNullOrEmpty()
                    || !currentQuestion?.images.isNullOrEmpty()
}
