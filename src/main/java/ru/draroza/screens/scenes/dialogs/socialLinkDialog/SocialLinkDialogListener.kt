/*
 * Callback for receiving the SocialPostData of a link the dialog has verified.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog

import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

interface SocialLinkDialogListener {

    fun onLinkVerify(link: SocialPostData)

}
