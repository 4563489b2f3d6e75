/*
 * Turns both the OK and the Cancel click into one Back navigation command, so either button closes
 * the dialog the same way.
 */
package ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.Middleware
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogAction
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogEvent
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogNavigation
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.store.state.RecordAudioDialogState

class RecordAudioDialogNavMiddleware() :
    Middleware<RecordAudioDialogState, RecordAudioDialogAction, RecordAudioDialogEvent, RecordAudioDialogNavigation> {
    override fun bind(
        states: Observable<RecordAudioDialogState>,
        actions: Observable<RecordAudioDialogAction>,
        events: Consumer<RecordAudioDialogEvent>,
        navigationCommands: Consumer<RecordAudioDialogNavigation>
    ): Observable<RecordAudioDialogAction> = Observable.merge(
        actions
            .ofType(RecordAudioDialogAction.OnOkButtonClick::class.java),
        actions
            .ofType(RecordAudioDialogAction.OnCancelButtonClick::class.java)
    )
        .switchMap {
            // Navigation is sent as a side effect; the inner Observable.never() means no actions
            // return to the store, and each click just replaces the previous idle inner stream.
            navigationCommands.accept(RecordAudioDialogNavigation.Back)
            Observable.never()
        }
}
