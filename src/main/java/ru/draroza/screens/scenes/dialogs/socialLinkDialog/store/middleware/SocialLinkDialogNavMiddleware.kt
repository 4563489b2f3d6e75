/*
 * Closes the dialog when cancel is clicked. Each OnCancelButtonClick sends a Back navigation
 * command and emits no action, so cancelling never changes the dialog state.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

class SocialLinkDialogNavMiddleware :
    BaseMiddleware<SocialLinkDialogState, SocialLinkDialogAction, SocialLinkDialogEvent, SocialLinkDialogNavigation>() {

    override fun bind(
        states: Observable<SocialLinkDialogState>,
        actions: Observable<SocialLinkDialogAction>,
        events: Consumer<SocialLinkDialogEvent>,
        navigationCommands: Consumer<SocialLinkDialogNavigation>
    ): Observable<SocialLinkDialogAction> {
        // The navigation happens as a side effect inside switchMap, and never() keeps the returned
        // action stream empty.
        return actions.ofType(SocialLinkDialogAction.OnCancelButtonClick::class.java).switchMap {
            navigationCommands.accept(SocialLinkDialogNavigation.Back)
            Observable.never()
        }
    }
}
