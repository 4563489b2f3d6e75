/*
 * Defines the Action inputs of the record-audio dialog store: button clicks, signals for starting
 * and stopping recording and playback, the created audio file, and the destruction of the view.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state

import java.io.File

import ru.draroza.mvi.entities.Action

sealed class RecordAudioDialogAction : Action {
    data object OnCancelButtonClick: RecordAudioDialogAction()
    data object OnOkButtonClick: RecordAudioDialogAction()
    data object OnRecordButtonClick: RecordAudioDialogAction()
    data object OnPlayButtonClick: RecordAudioDialogAction()
    /**
     * The one action here that carries data, a File of the same type as
     * RecordAudioDialogState.audioFile.
     */
    data class OnAudioFileCreated(val file: File): RecordAudioDialogAction()
    data object OnStartRecording: RecordAudioDialogAction()
    data object OnStopRecording: RecordAudioDialogAction()
    data object OnStopPlaying: RecordAudioDialogAction()
    data object OnDestroyView: RecordAudioDialogAction()
}
