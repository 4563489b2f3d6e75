/*
 * The conversions drop every field: any state maps to the marker object, and the marker maps back
 * to a fresh default state.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui

import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

fun RecordAudioDialogState.toParcelable() = RecordAudioDialogStateParcelable

fun RecordAudioDialogStateParcelable.toState() = RecordAudioDialogState()
