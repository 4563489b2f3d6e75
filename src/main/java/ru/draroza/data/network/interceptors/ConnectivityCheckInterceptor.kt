/*
 * Fails an OkHttp call early with NoConnectionException when the ConnectivityManager reports no
 * network, so the request is never sent; otherwise the request passes on unchanged.
 */
package ru.draroza.data.network.interceptors

import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import ru.draroza.data.extensions.isNetworkConnected
import ru.draroza.data.models.errors.NoConnectionException

class ConnectivityCheckInterceptor(
        private val connectivityManager: ConnectivityManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (connectivityManager.isNetworkConnected.not()) {
            throw NoConnectionException()
        }
        return chain.proceed(chain.request())
    }
}
