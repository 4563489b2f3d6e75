/*
 * Holds the dialog's state: the recording and playback phases, the progress text, the recorded
 * file and the chronometer base.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state

import java.io.File

import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.PlayingState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.RecordState

data class RecordAudioDialogState(
    var recordingState: RecordState = RecordState.RECORDING_NONE,
    var playingState: PlayingState = PlayingState.PLAYING_NONE,
    val playingProgress: String = "",
    val audioFile: File? = null,
    val chronometerBase: Long = 0
) : State
