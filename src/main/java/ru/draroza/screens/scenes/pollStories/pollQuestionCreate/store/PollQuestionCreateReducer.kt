/*
 * Turns each editor action into a new immutable state. It covers text edits, adding, editing and
 * removing answer options, toggling multiselect, and recording attachment upload progress. Upload
 * actions move the shared active flag through InProgress, Error or Success. Only success events
 * change the attachment and document lists, through reduceItems. Lists are copied before they
 * change, so earlier states stay untouched.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Option
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.Media
import ru.draroza.data.models.media.MediaType
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateReducer : Reducer<PollQuestionCreateState, PollQuestionCreateAction> {

    override fun reduce(action: PollQuestionCreateAction, state: PollQuestionCreateState): PollQuestionCreateState {
        // Any action not matched below returns the same state object unchanged.
        return when (action) {
            is PollQuestionCreateAction.OnQuestionTextChange -> state.copy(questionText = action.text)
            is PollQuestionCreateAction.OnOptionTextChange -> state.copy(
                optionItems = state.optionItems.map {
                    // Only NewCard entries are edited here. Matching uses equals, so every card
                    // equal to the sent item gets the new text.
                    if (it is PollOptionItem.NewCard && it == action.item) it.copy(item = it.item.copy(value = action.text)) else it
                }
            )
            is PollQuestionCreateAction.DeleteOption -> state.copy(
                optionItems = MutableList(state.optionItems.size) {
                    state.optionItems[it]
                }.also { it.remove(action.option) }
            )
            // Adds one empty NewCard at the end, so two cards become three.
            PollQuestionCreateAction.OnAddOptionClick -> state.copy(
                optionItems = MutableList(state.optionItems.size) {
                    state.optionItems[it]
                }.also { items ->
                    items.add(PollOptionItem.NewCard(Option.createEmptyOption()))
                }
            )
            is PollQuestionCreateAction.OnDeleteAttachmentClick -> state.copy(
                attachmentsItems = state.attachmentsItems.toMutableList().also { it.remove(action.item) }
            )
            // Flips the flag, so two clicks bring back the original value.
            PollQuestionCreateAction.OnMultiselectChange -> state.copy(isMultiselect = !state.isMultiselect)

            is PollQuestionCreateAction.AttachImageProgress.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }
            is PollQuestionCreateAction.AttachImageProgress.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is PollQuestionCreateAction.AttachImageProgress.Succeed -> {
                // Images carry no document data, so the documents list stays the same.
                reduceItems(action.media, state)
            }
            is PollQuestionCreateAction.AttachDocumentProgress.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }
            is PollQuestionCreateAction.AttachDocumentProgress.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is PollQuestionCreateAction.AttachDocumentProgress.Succeed -> {
                reduceItems(action.media, state, action.data)
            }
            else -> state
        }
    }

    /**
     * Adds the new attachment and, when given, its document data, then marks the upload Success.
     * For example, attachments [A] and documents [] with a document upload become [A, Document]
     * and [data].
     */
    fun reduceItems(
        newMedia: Media,
        state: PollQuestionCreateState,
        documentData: DocumentData? = null
    ): PollQuestionCreateState {
        // Only PHOTO gives an Image item; every other media type is shown as a Document.
        val item = when (newMedia.type) {
            MediaType.PHOTO -> AttachmentItem.Image(newMedia)
            else -> AttachmentItem.Document(newMedia)
        }
        val newList = state.attachmentsItems.toMutableList().also { it.add(item) }
        val docList = state.documents.toMutableList()
        documentData?.let { docList.add(it) }
        return state.copy(
            active = ActiveState.Success,
            attachmentsItems = newList,
            documents = docList
        )
    }
}
