/*
 * Drives the social login web flow. On Init it builds the login page address from a stored
 * setting, puts the auth token into it and sends it as a LoadUrl event. On each finished page load
 * it checks the URL for success or failure markers. Both streams report only through the event and
 * navigation consumers and emit no actions.
 */
package ru.draroza.screens.scenes.socialLogin.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.settings.SettingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginEvent
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginNavigation
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

class SocialLoginMiddleware(
    private val repository: SettingsRepository,
    private val preferences: PreferencesProvider,
    private val profileReceiver: ProfileReceiver
) : BaseMiddleware<SocialLoginState, SocialLoginAction, SocialLoginEvent, SocialLoginNavigation>() {

    override fun bind(
        states: Observable<SocialLoginState>,
        actions: Observable<SocialLoginAction>,
        events: Consumer<SocialLoginEvent>,
        navigationCommands: Consumer<SocialLoginNavigation>
    ): Observable<SocialLoginAction> {
        // With switchMap, a new Init drops the previous inner stream, and the address is rebuilt
        // from the current settings and token at that moment.
        val loadFormAction = actions
            .ofType(SocialLoginAction.Init::class.java)
            .switchMap {
                // For example, a value of "x?t={JWT}" with token "abc" gives "x?t=abc". A missing
                // setting or a null value becomes an empty string, and that string is still sent.
                repository.settings
                    .find { it.key == OK_AUTH_LINK }
                    ?.value
                    ?.replace(JWT_MARKER, preferences.getAuthToken())
                    .orEmpty()
                    .let {
                        events.accept(SocialLoginEvent.LoadUrl(it))
                    }
                // never() keeps the inner stream open without emitting, so this branch adds no
                // actions.
                Observable.never<SocialLoginAction>()
            }

        val pageRedirectActions = actions
                .ofType(SocialLoginAction.OnPageFinished::class.java)
                .map { it.url }
                .switchMap {
                    // The checks are substring matches on the whole URL. A URL holding both
                    // markers runs both branches in order, and each branch sends Back.
                    if (it.contains(AUTH_SUCCESS)) {
                        events.accept(SocialLoginEvent.SocialAuthSuccessMessage)
                        profileReceiver.needReceiveProfile()
                        navigationCommands.accept(SocialLoginNavigation.Back)
                    }
                    if (it.contains(AUTH_FAIL)) {
                        events.accept(SocialLoginEvent.SocialAuthFailMessage)
                        navigationCommands.accept(SocialLoginNavigation.Back)
                    }
                    Observable.never<SocialLoginAction>()
                }

        // The merge keeps both subscriptions alive together, and since neither emits, the returned
        // stream carries no actions.
        return Observable.merge(
                loadFormAction,
                pageRedirectActions
        )
    }

    companion object {
        private const val OK_AUTH_LINK = "OK_AUTH_LINK"
        private const val JWT_MARKER = "{JWT}"
        private const val AUTH_SUCCESS = "auth_success"
        private const val AUTH_FAIL = "auth_fail"
    }
}
