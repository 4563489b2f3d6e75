/*
 * Declares three unrelated operations: promotions, a force-update check and sending device data.
 * Each returns an Observable of ReactiveData, and sendDevice wraps a Retrofit Response with no
 * body.
 */
package ru.draroza.data.repositories.open

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.auth.ForceUpdate
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.models.promotions.PromotionsWrapper
import ru.draroza.data.network.core.ReactiveData

interface OpenRepository {
    fun fetchPromotions(): Observable<ReactiveData<PromotionsWrapper>>
    fun forceUpdate(): Observable<ReactiveData<ForceUpdate>>
    fun sendDevice(request: DeviceSendRequest): Observable<ReactiveData<Response<Void>>>
}
