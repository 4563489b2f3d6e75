/*
 * Defines the one-off events the dialog emits: a general error, a delivered SocialPostData, and
 * two kinds of link rejection.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state

import ru.draroza.mvi.entities.Event
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

sealed class SocialLinkDialogEvent : Event {

    /**
     * The error text is nullable, so the message may be absent.
     */
    data class ShowError(val error: String?) : SocialLinkDialogEvent()

    data class InvokeDialogListener(val data: SocialPostData) : SocialLinkDialogEvent()

    data object SocialLinkFormatError : SocialLinkDialogEvent()

    data object SocialLinkTypeError : SocialLinkDialogEvent()
}
