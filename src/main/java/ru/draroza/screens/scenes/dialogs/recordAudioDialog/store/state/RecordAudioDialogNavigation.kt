/*
 * Declares the dialog's navigation commands; Back is the one declared here.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class RecordAudioDialogNavigation : NavigationCommand {

    data object Back : RecordAudioDialogNavigation()
}
