/*
 * Holds the dialog's single navigation command, which goes back.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class RepostNewsDialogNavigation : NavigationCommand {

    data object Back : RepostNewsDialogNavigation()
}
