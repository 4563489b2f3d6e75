/*
 * Declares the push operations, attaching a location and confirming a push, each returning an
 * Observable of ReactiveData around a bodiless Retrofit Response.
 */
package ru.draroza.data.repositories.push

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.push.LocationAttachRequest
import ru.draroza.data.models.push.PushConfirmRequest
import ru.draroza.data.network.core.ReactiveData

interface PushRepository {
    fun attachLocation(request: LocationAttachRequest): Observable<ReactiveData<Response<Void>>>
    fun confirm(request: PushConfirmRequest): Observable<ReactiveData<Response<Void>>>
}
