/*
 * Describes a navigation target that opens the record-audio dialog fragment.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog

import androidx.fragment.app.Fragment
import ru.draroza.screens.base.DialogScreen
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui.RecordAudioDialogFragment

data class RecordAudioDialogScreen(
    val parent: Class<out Fragment>
) {

    /**
     * Builds a new DialogScreen on every access, allowed to navigate only from the parent class
     * and with clearContainer off.
     */
    val fragment: DialogScreen
        get() = DialogScreen(
            allowedNavigateFrom = parent,
            clearContainer = false,
        ) {
            RecordAudioDialogFragment.newInstance()
        }
}
