/*
 * Runs the first step of the splash flow, which is the forced-update check. Each Init action
 * starts a check through the open repository, and each result it returns becomes a
 * ForceUpdateProcess action. Loading becomes Loading, and an unavailable result is treated as
 * Succeed, so the flow keeps going. An actual result is compared with the build version. Only
 * Succeed starts the settings step that follows in the chain.
 */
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
            // switchMap drops a check that is still running when a newer Init arrives, so only the
            // latest result becomes an action.
            openRepository.forceUpdate().switchMap {
                when (it) {
                    is ReactiveData.Loading -> Observable.just(SplashAction.ForceUpdateProcess.Loading)
                    is ReactiveData.Unavailable -> Observable.just(SplashAction.ForceUpdateProcess.Succeed)
                    is ReactiveData.Actual -> {
                        // Version of this build, compared against the minimum required by the server
                        val currentVersion = "10.3"
                        // This throws NumberFormatException if a part of androidVersion is not numeric. For
                        // example, "10.4" is newer than 10.3 part by part, so the update is forced.
                        val requestVersion = it.data.androidVersion
                        // A positive result means the server's minimum version is newer than this
                        // build.
                        if (compareVersions(requestVersion, currentVersion) > 0) {
                            // NeedUpdate is sent only when forceText is non-null, but Failed is
                            // returned either way, which stops the chain.
                            it.data.forceText?.let { forceText -> events.accept(SplashEvent.NeedUpdate(forceText)) }
                            Observable.just(SplashAction.ForceUpdateProcess.Failed)
                        } else Observable.just(SplashAction.ForceUpdateProcess.Succeed)
                    }
                }
            }
        }

    /**
     * Compares the two versions part by part as integers and treats a missing part as 0, so "10.3"
     * equals "10.3.0". It returns the sign of the first part that differs. Because the parts are
     * numbers, "10.10" is newer than "10.3", although a plain string comparison would say the
     * opposite.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.trim().split('.').map { it.toInt() }
        val y = b.trim().split('.').map { it.toInt() }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }
}
