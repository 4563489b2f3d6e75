/*
 * Reacts to ReceiveToken by fetching the user profile and turning each ReactiveData state it
 * yields into a UserProcess action for the store. A successful result also picks the next screen
 * based on whether the profile has a city set. An unavailable result reports its error message as
 * an event. Because switchMap is used, a new ReceiveToken drops any fetch still in progress.
 */
package ru.draroza.screens.scenes.auth.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState

class AuthUserMiddleware(
    private val profileRepository: ProfileRepository
) : BaseMiddleware<AuthState, AuthAction, AuthEvent, AuthNavigation>() {

    override fun bind(
        states: Observable<AuthState>,
        actions: Observable<AuthAction>,
        events: Consumer<AuthEvent>,
        navigationCommands: Consumer<AuthNavigation>
    ): Observable<AuthAction> {
        return actions.ofType(AuthAction.ReceiveToken::class.java)
            .switchMap {
                // Each state fetchUser emits is mapped separately, so a Loading followed by Actual
                // yields Loading then Succeed.
                profileRepository.fetchUser().switchMap { data ->
                    when (data) {
                        is ReactiveData.Loading -> Observable.just(AuthAction.UserProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(AuthEvent.ShowError(data.error.message))
                            Observable.just(AuthAction.UserProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // A null cityId sends the user to address input, and any other value
                            // goes to the dashboard; navigation is issued before Succeed is
                            // emitted.
                            if (data.data.profile.cityId == null) {
                                navigationCommands.accept(AuthNavigation.NavToInputAddress)
                            } else {
                                navigationCommands.accept(AuthNavigation.NavToDashboard)
                            }
                            Observable.just(AuthAction.UserProcess.Succeed)
                        }
                    }
                }
            }
    }
}
