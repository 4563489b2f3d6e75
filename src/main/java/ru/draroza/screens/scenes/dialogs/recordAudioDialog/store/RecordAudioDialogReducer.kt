/*
 * Computes the next dialog state from each action by copying the current state, so a state object
 * is never mutated in place. The record button toggles recording, always clears playback to
 * PLAYING_NONE, and sets the chronometer base. The play button steps through the playback states.
 * A stop action forces PLAYING_STOP, and a created file is stored in the state. Any other action
 * returns the state it was given.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store

import android.os.SystemClock
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.PlayingState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models.RecordState
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogReducer : Reducer<RecordAudioDialogState, RecordAudioDialogAction> {

    override fun reduce(action: RecordAudioDialogAction, state: RecordAudioDialogState): RecordAudioDialogState {
        // Each handled branch replaces this with a modified copy, while the empty else branch
        // leaves it as the original instance.
        var updatedState = state

        when (action) {
            is RecordAudioDialogAction.OnRecordButtonClick -> {
                // The new recording state and the chronometer base are both chosen from the
                // incoming recordingState, so starting a recording and stamping the start time
                // always happen together.
                updatedState = updatedState.copy(
                    recordingState = when (state.recordingState) {
                        RecordState.RECORDING_STOP, RecordState.RECORDING_NONE -> RecordState.RECORDING_START
                        RecordState.RECORDING_START -> RecordState.RECORDING_STOP
                    },
                    playingState = PlayingState.PLAYING_NONE,
                    chronometerBase = when (state.recordingState) {
                        RecordState.RECORDING_STOP, RecordState.RECORDING_NONE -> {
                            // Starting from NONE or STOP gives RECORDING_START with the current
                            // elapsed-realtime clock as base (for example 52000 ms), and stopping
                            // gives RECORDING_STOP with base 0.
                            SystemClock.elapsedRealtime()
                        }
                        else -> 0L
                    }
                )
            }
            is RecordAudioDialogAction.OnAudioFileCreated -> {
                updatedState = updatedState.copy(
                    audioFile = action.file
                )
            }
            is RecordAudioDialogAction.OnPlayButtonClick -> {
                // Playback cycles as NONE or STOP to PLAY, PLAY to PAUSE, PAUSE to RESUME, then
                // RESUME back to PAUSE; only a stop action or a record click leaves that loop.
                updatedState = updatedState.copy(
                    playingState = when (state.playingState) {
                        PlayingState.PLAYING_PLAY, PlayingState.PLAYING_RESUME -> PlayingState.PLAYING_PAUSE
                        PlayingState.PLAYING_STOP, PlayingState.PLAYING_NONE -> PlayingState.PLAYING_PLAY
                        PlayingState.PLAYING_PAUSE -> PlayingState.PLAYING_RESUME
                    }
                )
            }
            is RecordAudioDialogAction.OnStopPlaying -> {
                updatedState = updatedState.copy(
                    playingState = PlayingState.PLAYING_STOP,
                )
            }
            else -> {
            }
        }

        return updatedState
    }

}
