/*
 * Defines the actions the social-link dialog's store receives: edits to the link text, the three
 * stages of checking a link, and the OK and Cancel clicks.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state

import ru.draroza.mvi.entities.Action

sealed class SocialLinkDialogAction: Action {
    data class OnTextChanged(val value: String) : SocialLinkDialogAction()

    /**
     * Loading, Failed and Succeed are one-off objects, so they carry no link or error detail.
     */
    sealed class CheckLinkProgress: SocialLinkDialogAction() {
        data object Loading : CheckLinkProgress()

        data object Failed : CheckLinkProgress()

        data object Succeed : CheckLinkProgress()
    }

    data object OnOkButtonClick : SocialLinkDialogAction()
    data object OnCancelButtonClick : SocialLinkDialogAction()
}
