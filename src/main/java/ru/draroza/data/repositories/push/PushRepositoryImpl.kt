/*
 * Implements PushRepository by passing each request unchanged to its own source and setting
 * threading on the returned Observable. Subscription runs on the provider's ioScheduler, and
 * results reach subscribers on its uiScheduler. Both methods yield a bodiless Retrofit Response,
 * so success shows only in its status.
 */
package ru.draroza.data.repositories.push

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.push.LocationAttachRequest
import ru.draroza.data.models.push.PushConfirmRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.push.confirm.PushConfirmSource
import ru.draroza.data.sources.push.locationAttach.LocationAttachSource
import ru.draroza.mvi.SchedulersProvider

class PushRepositoryImpl(
    private val locationAttachSource: LocationAttachSource,
    private val pushConfirmSource: PushConfirmSource,
    private val schedulersProvider: SchedulersProvider
) : PushRepository {

    /**
     * No mapping, retry or error handling is added here; whatever the source emits passes straight
     * through.
     */
    override fun attachLocation(request: LocationAttachRequest): Observable<ReactiveData<Response<Void>>> {
        return locationAttachSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun confirm(request: PushConfirmRequest): Observable<ReactiveData<Response<Void>>> {
        return pushConfirmSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
