package ru.draroza.data.network.interceptors

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.draroza.data.models.auth.RefreshTokenRequest
import ru.draroza.data.network.api.OpenApi
import ru.draroza.data.providers.preferences.PreferencesProvider

class TokenAuthenticator(
    private val preferences: PreferencesProvider,
    private val openApi: OpenApi
) : Authenticator {
    /**
     * OkHttp calls this on a 401. It refreshes synchronously, stores the new pair, then retries
     * with the new access token.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshRequest = RefreshTokenRequest(preferences.getRefreshToken())
        val tokens = openApi.refresh(refreshRequest).blockingGet()
        // Stored before the retry so later requests built by RestApiHeaderInterceptor carry the
        // new token.
        preferences.storeTokenPair(tokens.jwt)
        return response.request.newBuilder()
            .header("Authorization","Bearer " + tokens.jwt.accessToken)
            .build()
    }

}
