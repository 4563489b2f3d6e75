/*
 * Declares the small set of endpoints in a separate Retrofit interface: the force-update check,
 * token refresh from a RefreshTokenRequest, device registration and paged app settings.
 */
package ru.draroza.data.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.draroza.data.models.auth.AuthTokens
import ru.draroza.data.models.auth.ForceUpdateWrapper
import ru.draroza.data.models.auth.RefreshTokenRequest
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.models.settings.AppSettings

interface OpenApi {

    @GET("profile/force_update")
    fun forceUpdate(): Single<ForceUpdateWrapper>

    /**
     * Exchanges the refresh request for a new AuthTokens pair. A non-2xx status arrives through
     * onError.
     */
    @POST("auth/token/refresh")
    fun refresh(@Body request: RefreshTokenRequest): Single<AuthTokens>

    @POST("profile/device")
    fun sendDevice(@Body device: DeviceSendRequest): Single<Response<Void>>

    /**
     * Paging uses page and limit query values, both always sent.
     */
    @GET("settings")
    fun fetchAppSettings(@Query("page") page: Int, @Query("limit") limit: Int): Single<AppSettings>
}
