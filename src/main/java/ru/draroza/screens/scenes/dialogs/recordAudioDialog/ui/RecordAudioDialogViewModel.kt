/*
 * Connects the dialog's store to BaseViewModel and turns the store's navigation commands into
 * Cicerone router calls. Actions and state handling pass through the base class to the store. This
 * class only translates navigation: Back calls router.exit(), which closes the current screen on
 * the router's back stack.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.RecordAudioDialogStore
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogViewModel(store: RecordAudioDialogStore, private val router: Router) : BaseViewModel<
        RecordAudioDialogState,
        RecordAudioDialogAction,
        RecordAudioDialogEvent,
        RecordAudioDialogNavigation>(store) {

    override fun handle(navigationCommand: RecordAudioDialogNavigation) {
        when (navigationCommand) {
            RecordAudioDialogNavigation.Back -> router.exit()
        }
    }
}
