/*
 * Callback that the dialog's parent implements to receive the recorded audio URI.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui

import android.net.Uri

interface RecordAudioDialogListener {

    fun onAudioRecord(uri: Uri)

}
