/*
 * Handles 401 responses for OkHttp by refreshing the token pair through OpenApi, saving it to
 * preferences and retrying with the new Bearer header. Synchronizing on this makes concurrent 401s
 * wait, so one refresh can serve every request sent with the old token; returning null makes
 * OkHttp deliver the 401.
 */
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
     * Header from the latest refresh and the refresh token stored alongside it; both stay null
     * until the first refresh.
     */
    private var lastAuthorization: String? = null
    private var lastRefreshToken: String? = null

    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this) {
            val sentAuthorization = response.request.header("Authorization")
            val latest = lastAuthorization
            // Another call already refreshed the pair still held in preferences: retry with it.
            if (latest != null && sentAuthorization != latest &&
                preferences.getRefreshToken() == lastRefreshToken) {
                return response.request.newBuilder()
                    .header("Authorization", latest)
                    .build()
            }
            // The retried request was rejected again: stop instead of refreshing repeatedly.
            if (response.priorResponse?.code == 401) return null
            val refreshRequest = RefreshTokenRequest(preferences.getRefreshToken())
            // Blocks the calling network thread while holding the lock; any error from the refresh
            // call propagates out of authenticate.
            val tokens = openApi.refresh(refreshRequest).blockingGet()
            preferences.storeTokenPair(tokens.jwt)
            val authorization = "Bearer " + tokens.jwt.accessToken
            lastAuthorization = authorization
            lastRefreshToken = preferences.getRefreshToken()
            return response.request.newBuilder()
                .header("Authorization", authorization)
                .build()
        }
    }

}
