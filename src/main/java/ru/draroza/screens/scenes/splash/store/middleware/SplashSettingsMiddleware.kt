/*
 * Runs the second splash step once the update check succeeds: each ForceUpdateProcess.Succeed
 * fetches the app settings and turns the results into SettingsProcess actions. Only
 * SettingsProcess.Succeed starts the user step. A failure shows an error and ends the flow there.
 */
package ru.draroza.screens.scenes.splash.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.settings.AppSettingsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.settings.SettingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

class SplashSettingsMiddleware(
    private val repository: SettingsRepository
) : BaseMiddleware<SplashState, SplashAction, SplashEvent, SplashNavigation>() {

    override fun bind(
        states: Observable<SplashState>,
        actions: Observable<SplashAction>,
        events: Consumer<SplashEvent>,
        navigationCommands: Consumer<SplashNavigation>
    ): Observable<SplashAction> =
        actions.ofType(SplashAction.ForceUpdateProcess.Succeed::class.java).switchMap {
            val request = AppSettingsRequest(PAGE, LIMIT)
            // switchMap cancels a fetch that is still running if another Succeed arrives.
            repository.fetchSettings(request).switchMap {
                when (it) {
                    is ReactiveData.Loading -> Observable.just(SplashAction.SettingsProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        // The error message is sent as an event before Failed is returned, so the
                        // screen shows why loading stopped.
                        events.accept(SplashEvent.ShowError(it.error.message))
                        Observable.just(SplashAction.SettingsProcess.Failed)
                    }
                    is ReactiveData.Actual -> Observable.just(SplashAction.SettingsProcess.Succeed)
                }
            }
        }

    /**
     * The request asks for the first page with up to 100 entries.
     */
    companion object {
        private const val PAGE = 1
        private const val LIMIT = 100
    }
}
