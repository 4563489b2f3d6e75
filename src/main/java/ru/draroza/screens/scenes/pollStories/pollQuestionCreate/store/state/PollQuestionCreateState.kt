/*
 * Immutable state for the poll question creation screen: question text, multiselect flag, option
 * cards, attachments and documents, plus an optional editedQuestion. The ActiveState field drives
 * isLoading.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Option
import ru.draroza.data.models.events.Question
import ru.draroza.data.models.media.DocumentData
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

data class PollQuestionCreateState(
    val isQuiz: Boolean,
    val editedQuestion: Question?,
    val active: ActiveState = ActiveState.None,
    val questionText: String = "",
    val isMultiselect: Boolean = false,
    val optionItems: List<PollOptionItem> = createDefaultOptions(),
    val attachmentsItems: List<AttachmentItem> = emptyList(),
    val documents: List<DocumentData> = emptyList()
) : State {

    /**
     * Computed on every read, so it cannot drift from active; it is true only for InProgress.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

    companion object {

        /**
         * Builds a new list on each call, calling Option.createEmptyOption once per card.
         */
        fun createDefaultOptions(): List<PollOptionItem.NewCard> {
            return listOf(
                PollOptionItem.NewCard(
                    Option.createEmptyOption()
                ),
                PollOptionItem.NewCard(
                    Option.createEmptyOption()
                )
            )
        }
    }
}
