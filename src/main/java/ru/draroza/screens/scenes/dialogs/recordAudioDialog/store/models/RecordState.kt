/*
 * Lists the recording phases; RecordAudioDialogState defaults to RECORDING_NONE.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models

enum class RecordState {
    RECORDING_START,
    RECORDING_STOP,
    RECORDING_NONE
}
