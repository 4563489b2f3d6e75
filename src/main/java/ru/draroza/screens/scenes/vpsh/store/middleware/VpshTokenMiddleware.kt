/*
 * Loads the VPSH token whenever Init arrives and turns each repository emission into a progress
 * action, also pushing a LoadUrl or ShowError event to the view when the load succeeds or fails.
 */
package ru.draroza.screens.scenes.vpsh.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.vpsh.VpshTokenData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.vpsh.VpshRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshEvent
import ru.draroza.screens.scenes.vpsh.store.state.VpshNavigation
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

class VpshTokenMiddleware(private val repository: VpshRepository) :
    BaseMiddleware<VpshState, VpshAction, VpshEvent, VpshNavigation>() {

    override fun bind(
        states: Observable<VpshState>,
        actions: Observable<VpshAction>,
        events: Consumer<VpshEvent>,
        navigationCommands: Consumer<VpshNavigation>
    ): Observable<VpshAction> = actions
        .ofType(VpshAction.Init::class.java)
        .switchMap {
            // switchMap drops the previous fetch subscription when a later Init arrives, so only
            // the newest load reports progress.
            repository
                .fetchVpshToken()
                .switchMap { source: ReactiveData<VpshTokenData> ->
                    when (source) {
                        is ReactiveData.Actual -> {
                            // The LoadUrl event is sent before the Succeed action is emitted
                            // downstream.
                            events.accept(VpshEvent.LoadUrl(source.data.token.token))
                            Observable.just(VpshAction.VpshTokenProgress.Succeed(source.data.token))
                        }
                        is ReactiveData.Loading -> Observable.just(VpshAction.VpshTokenProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // Only the error message text reaches the view; the Failed action
                            // carries no details and only sets active to Error.
                            events.accept(VpshEvent.ShowError(source.error.message))
                            Observable.just(VpshAction.VpshTokenProgress.Failed)
                        }
                    }
                }
        }
}
