package ru.draroza.screens.scenes.splash.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

class SplashMiddleware(
    private val openRepository: OpenRepository
) : BaseMiddleware<SplashState, SplashAction, SplashEvent, SplashNavigation>() {

    override fun bind(
        states: Observable<SplashState>,
        actions: Observable<SplashAction>,
        events: Consumer<SplashEvent>,
        navigationCommands: Consumer<SplashNavigation>
    ): Observable<SplashAction> =
        actions.ofType(SplashAction.Init::class.java).switchMap {
            // switchMap drops the previous forceUpdate stream, so only the latest Init's check
            // counts.
            openRepository.forceUpdate().switchMap {
                // An Unavailable check counts as Succeed, so a failed version lookup never blocks
                // startup.
                when (it) {
                    is ReactiveData.Loading -> Observable.just(SplashAction.ForceUpdateProcess.Loading)
                    is ReactiveData.Unavailable -> Observable.just(SplashAction.ForceUpdateProcess.Succeed)
                    is ReactiveData.Actual -> {
                        // Version of this build, compared against the minimum required by the server
                        val currentVersion = "10.3".toDouble()
                        // This throws NumberFormatException if androidVersion is not numeric. For
                        // example, "10.4" gives 10.4 > 10.3, so the update is forced.
                        val requestVersion = it.data.androidVersion.toDouble()
                        if (requestVersion > currentVersion) {
                            // Without forceText no NeedUpdate event is sent, yet the process still
                            // fails.
                            it.data.forceText?.let { forceText -> events.accept(SplashEvent.NeedUpdate(forceText)) }
                            Observable.just(SplashAction.ForceUpdateProcess.Failed)
                        } else Observable.just(SplashAction.ForceUpdateProcess.Succeed)
                    }
                }
            }
        }
}
