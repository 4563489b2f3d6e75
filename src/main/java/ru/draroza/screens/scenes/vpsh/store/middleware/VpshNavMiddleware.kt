/*
 * Turns back-button clicks into a Back navigation command without feeding any action back into the
 * store.
 */
package ru.draroza.screens.scenes.vpsh.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

class VpshNavMiddleware : BaseMiddleware<VpshState, VpshAction, VpshEvent, VpshNavigation>() {

    override fun bind(
        states: Observable<VpshState>,
        actions: Observable<VpshAction>,
        events: Consumer<VpshEvent>,
        navigationCommands: Consumer<VpshNavigation>
    ): Observable<VpshAction> = actions
        .ofType(VpshAction.OnBackButtonClick::class.java)
        .switchMap {
            // Sent as a side effect, once per click.
            navigationCommands.accept(VpshNavigation.Back)
            // never neither emits nor completes, so the returned stream produces no actions, and
            // the next click's switchMap simply disposes this idle inner stream.
            Observable.never<VpshAction>()
        }

}
