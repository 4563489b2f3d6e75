/*
 * Declares the one-off Events the store sends out: an error to show, the player's progress and
 * maximum values, and a signal to stop the player.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state

import ru.draroza.mvi.entities.Event

sealed class RecordAudioDialogEvent : Event {

    /**
     * The text is nullable, so an error can arrive with no message.
     */
    data class ShowError(
        val string: String?,
    ): RecordAudioDialogEvent()

    data class SetPlayerProgressDuration(
        val duration: Int,
    ): RecordAudioDialogEvent()

    data class SetPlayerMaxProgress(
        val value: Int,
    ): RecordAudioDialogEvent()

    data object StopPayer: RecordAudioDialogEvent()
}
