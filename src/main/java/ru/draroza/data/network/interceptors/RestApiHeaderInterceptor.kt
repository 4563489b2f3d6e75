/*
 * Sets a JSON Content-Type and a Bearer Authorization header built from the stored auth token on
 * each request passing through this OkHttp interceptor, then forwards it down the chain.
 */
package ru.draroza.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.draroza.data.providers.preferences.PreferencesProvider

class RestApiHeaderInterceptor(private val preferencesProvider: PreferencesProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // The token is concatenated as-is, so whatever getAuthToken returns follows the Bearer
        // prefix verbatim.
        val accessToken = "Bearer " + preferencesProvider.getAuthToken()
        val auth = requestBuilder.header(HEADER_CONTENT_TYPE_KEY, HEADER_CONTENT_TYPE_VALUE)
                .header("Authorization", accessToken).build()

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val HEADER_CONTENT_TYPE_KEY = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json"
    }
}
