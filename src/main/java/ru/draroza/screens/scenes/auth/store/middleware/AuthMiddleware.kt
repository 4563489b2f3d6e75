/*
 * Drives the web sign-in flow for the auth store by merging two action streams into one. An Init
 * action builds a page address from a stored setting and hands it to the view as a NeedLoadUrl
 * event. Each OnPageFinished action then inspects the loaded URL. A success marker leads to
 * reading the token and refresh token from its query, saving them through PreferencesProvider and
 * emitting ReceiveToken, which AuthUserMiddleware reacts to. A failure marker shows an error and
 * navigates back, and every other outcome emits no action.
 */
package ru.draroza.screens.scenes.auth.store.middleware

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.auth.TokensPair
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.data.repositories.settings.SettingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.empty
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthEvent
import ru.draroza.screens.scenes.auth.store.state.AuthNavigation
import ru.draroza.screens.scenes.auth.store.state.AuthState

class AuthMiddleware(
    private val preferences: PreferencesProvider,
    private val repository: SettingsRepository
) : BaseMiddleware<AuthState, AuthAction, AuthEvent, AuthNavigation>() {

    companion object {
        private const val profileAuthLink = "ER_PROFILE_AUTH_LINK"
        private const val inviteCodeMarker = "{INVITE_CODE}"
        private const val inviteCode = "0"
        private const val urlSubstring =
            "client_id=<CLIENT_ID>&secret_string=<CLIENT_SECRET>"
        private const val replaceSubstring =
            "client_id=<REPLACEMENT_CLIENT_ID>&secret_string=<REPLACEMENT_CLIENT_SECRET>"

        private const val AUTH_FAIL = "auth_fail"
        private const val AUTH_SUCCESS = "auth_success"
        private const val TOKEN_KEY = "token"
        private const val REFRESH_TOKEN_KEY = "refreshToken"
        private const val PLUS = "+"
        private const val SPACE = " "

        /**
         * Host prefix that the Init branch swaps out of the configured link.
         */
        private const val releaseUrl = "https://legacy-api.example/api/"
    }

    override fun bind(
        states: Observable<AuthState>,
        actions: Observable<AuthAction>,
        events: Consumer<AuthEvent>,
        navigationCommands: Consumer<AuthNavigation>
    ): Observable<AuthAction> {
        return Observable.merge(
            actions.ofType(AuthAction.Init::class.java)
                .switchMap {
                    // Fill in the invite code and swap client credentials and API host in the configured link
                    val link = repository.settings
                        .find { it.key == profileAuthLink }
                        ?.value.orEmpty()
                        .replace(inviteCodeMarker, inviteCode)
                        .replace(urlSubstring, replaceSubstring)
                        .replace(
                            releaseUrl,
                            "https://current-api.example/api/"
                        )
                    events.accept(AuthEvent.NeedLoadUrl(link))
                    // Init produces no action; never keeps the inner stream open until switchMap
                    // replaces it on the next Init.
                    Observable.never<AuthAction>()
                },
            actions.ofType(AuthAction.OnPageFinished::class.java)
                .switchMap { action ->
                    if (action.url.contains(AUTH_SUCCESS)) {
                        // Success is tested before failure, so a URL containing both markers takes
                        // this branch.
                        val uri = Uri.parse(action.url)
                        // '+' in tokens comes back decoded as a space
                        val token = try {
                            uri.getQueryParameter(TOKEN_KEY)
                                ?.replace(SPACE, PLUS).orEmpty()
                        } catch (e: Exception) {
                            // A parse exception leaves the token empty, which is reported below
                            // like a missing token parameter.
                            String.empty
                        }
                        // A missing or empty token shows an error but, unlike the failure branch,
                        // neither navigates back nor stores anything.
                        if (token.isEmpty()) {
                            events.accept(AuthEvent.ShowAuthError)
                            return@switchMap Observable.never<AuthAction>()
                        }
                        // The refresh token is not required: if it is absent or parsing throws, it
                        // is stored as an empty string alongside the token.
                        val refreshToken = try {
                            uri.getQueryParameter(REFRESH_TOKEN_KEY)
                                ?.replace(SPACE, PLUS).orEmpty()
                        } catch (e: Exception) {
                            String.empty
                        }
                        // The pair is saved before ReceiveToken is emitted, so the action that
                        // starts the profile fetch in AuthUserMiddleware comes after the write
                        // call returns.
                        preferences.storeTokenPair(TokensPair(token, refreshToken))
                        return@switchMap Observable.just<AuthAction>(AuthAction.ReceiveToken)
                    } else if (action.url.contains(AUTH_FAIL)) {
                        events.accept(AuthEvent.ShowAuthError)
                        navigationCommands.accept(AuthNavigation.Back)
                    }

                    // Reached after the failure branch and for any URL with neither marker; no
                    // action is emitted.
                    Observable.never<AuthAction>()
                }
        )
    }
}
