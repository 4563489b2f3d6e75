/*
 * A closed set of chat navigation commands with one case, for the audio recording dialog.
 */
package ru.draroza.screens.scenes.messenger.chat.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class ChatNavigation: NavigationCommand {
    data object NavToRecordAudioDialog : ChatNavigation()
}
