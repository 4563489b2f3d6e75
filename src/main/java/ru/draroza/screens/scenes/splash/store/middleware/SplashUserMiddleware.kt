/*
 * Runs the last splash step once the settings have loaded: each SettingsProcess.Succeed fetches
 * the user and picks where the app goes next. Every result from the fetch other than Loading sends
 * a navigation command before its UserProcess action is returned.
 */
package ru.draroza.screens.scenes.splash.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashEvent
import ru.draroza.screens.scenes.splash.store.state.SplashNavigation
import ru.draroza.screens.scenes.splash.store.state.SplashState

class SplashUserMiddleware(
    private val profileRepository: ProfileRepository
) : BaseMiddleware<SplashState, SplashAction, SplashEvent, SplashNavigation>() {

    override fun bind(
        states: Observable<SplashState>,
        actions: Observable<SplashAction>,
        events: Consumer<SplashEvent>,
        navigationCommands: Consumer<SplashNavigation>
    ): Observable<SplashAction> =
        actions.ofType(SplashAction.SettingsProcess.Succeed::class.java).switchMap {
            profileRepository.fetchUser().switchMap {
                when (it) {
                    is ReactiveData.Loading -> Observable.just(SplashAction.UserProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        // If no user can be fetched, the app goes to the auth screen.
                        navigationCommands.accept(SplashNavigation.NavToAuth)
                        Observable.just(SplashAction.UserProcess.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // A profile without cityId goes to address input first; a profile with
                        // cityId goes straight to the dashboard.
                        if (it.data.profile.cityId == null) navigationCommands.accept(SplashNavigation.NavToInputAddress)
                        else navigationCommands.accept(SplashNavigation.NavToDashboard)
                        Observable.just(SplashAction.UserProcess.Succeed)
                    }
                }
            }
        }
}
