/*
 * Defines the closed set of actions for the poll-question creation screen. It covers user events
 * such as back, the multiselect toggle, text edits, option and attachment deletion and media
 * picks. Deleting media and attaching documents or images each report their outcome through a
 * nested Loading/Succeed/Failed family.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state

import android.net.Uri
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.Media
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.messenger.chat.store.models.AttachmentItem
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

/**
 * Because the class is sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class PollQuestionCreateAction : Action {
    data object OnBackClick : PollQuestionCreateAction()

    data object OnMultiselectChange : PollQuestionCreateAction()

    data object OnAddOptionClick : PollQuestionCreateAction()

    /**
     * Carries the same NewCard payload as DeleteOption, so the option can be passed on unchanged.
     */
    data class OnDeleteOptionClick(val option: PollOptionItem.NewCard) : PollQuestionCreateAction()

    data class DeleteOption(val option: PollOptionItem.NewCard) : PollQuestionCreateAction()

    data object OnCreateButtonClick : PollQuestionCreateAction()

    data class OnDeleteAttachmentClick(val item: AttachmentItem) : PollQuestionCreateAction()

    /**
     * Loading and Failed are payload-free objects; only Succeed carries data, here the
     * AttachmentItem.
     */
    sealed class DeleteMediaProgress : PollQuestionCreateAction() {
        data class Succeed(val item: AttachmentItem) : DeleteMediaProgress()
        data object Loading : DeleteMediaProgress()
        data object Failed : DeleteMediaProgress()
    }

    data class OnOptionTextChange(val item: PollOptionItem.NewCard, val text: String) :
        PollQuestionCreateAction()

    data class OnQuestionTextChange(val text: String) : PollQuestionCreateAction()

    /**
     * Unlike OnDocumentSelected and OnImageSelected, this carries a raw Uri and MIME type string
     * rather than a Media.
     */
    data class OnMediaPicked(val uri: Uri, val mimeType: String) : PollQuestionCreateAction()

    data class OnDocumentSelected(val media: Media) : PollQuestionCreateAction()

    data class OnImageSelected(val media: Media) : PollQuestionCreateAction()

    sealed class AttachDocumentProgress : PollQuestionCreateAction() {
        /**
         * Document success pairs the Media with its DocumentData, whereas image success carries
         * the Media alone.
         */
        data class Succeed(val media: Media, val data: DocumentData) : AttachDocumentProgress()
        data object Loading : AttachDocumentProgress()
        data object Failed : AttachDocumentProgress()
    }

    sealed class AttachImageProgress : PollQuestionCreateAction() {
        data class Succeed(val media: Media) : AttachImageProgress()
        data object Loading : AttachImageProgress()
        data object Failed : AttachImageProgress()
    }
}
