/*
 * Marker object saved as the dialog's arguments. It holds no recording data.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object RecordAudioDialogStateParcelable : Parcelable
