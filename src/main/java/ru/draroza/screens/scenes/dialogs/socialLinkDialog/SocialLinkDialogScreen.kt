/*
 * Navigation target for the social link dialog; each read of fragment creates a new DialogScreen
 * with parent as allowedNavigateFrom and clearContainer set to false, building the fragment for
 * eventId.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog

import androidx.fragment.app.Fragment

import ru.draroza.screens.base.DialogScreen
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui.SocialLinkDialogFragment

class SocialLinkDialogScreen(
    val parent: Class<out Fragment>,
    val eventId: Int
) {
    val fragment get() = DialogScreen(
        allowedNavigateFrom = parent,
        clearContainer = false,
    ) {
        SocialLinkDialogFragment.newInstance(eventId)
    }
}
