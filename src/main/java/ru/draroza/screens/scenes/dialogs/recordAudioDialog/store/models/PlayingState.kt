/*
 * Lists the playback phases; RecordAudioDialogState defaults to PLAYING_NONE.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.models

enum class PlayingState {
    PLAYING_PLAY,
    PLAYING_PAUSE,
    PLAYING_RESUME,
    PLAYING_STOP,
    PLAYING_NONE
}
