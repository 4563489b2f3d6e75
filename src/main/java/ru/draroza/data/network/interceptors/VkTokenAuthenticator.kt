/*
 * Retries a 401 request once with the VK token currently in preferences; if the request already
 * carried that token, it gives up.
 */
package ru.draroza.data.network.interceptors

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.draroza.data.providers.preferences.PreferencesProvider

class VkTokenAuthenticator(
    private val preferences: PreferencesProvider
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val vkToken = preferences.getVkToken()
        // Returning null makes OkHttp deliver the 401 response instead of retrying.
        if (response.request.header("Authorization") == "Bearer " + vkToken) return null
        return response.request.newBuilder()
            .header("Authorization","Bearer " + vkToken)
            .build()
    }

}
