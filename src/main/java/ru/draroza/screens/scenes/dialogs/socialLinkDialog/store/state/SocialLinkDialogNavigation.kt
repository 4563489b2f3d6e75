/*
 * Back is the dialog's only navigation command.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class SocialLinkDialogNavigation : NavigationCommand {

    data object Back : SocialLinkDialogNavigation()
}
