/*
 * Implements OpenRepository by sending each call to its own source and giving all three the same
 * threading: source work is subscribed on the io scheduler and results arrive on the ui scheduler.
 * Only sendDevice takes input from the caller; the other two pass a fixed key.
 */
package ru.draroza.data.repositories.open

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.auth.ForceUpdate
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.models.promotions.PromotionsWrapper
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.device.DeviceSendSource
import ru.draroza.data.sources.forceUpdate.ForceUpdateSource
import ru.draroza.data.sources.promotions.PromotionsSource
import ru.draroza.mvi.SchedulersProvider

class OpenRepositoryImpl(
    private val forceUpdateSource: ForceUpdateSource,
    private val deviceSendSource: DeviceSendSource,
    private val promotionsSource: PromotionsSource,
    private val schedulersProvider: SchedulersProvider
) : OpenRepository {

    override fun sendDevice(request: DeviceSendRequest): Observable<ReactiveData<Response<Void>>> {
        // The caller's request is passed unchanged as the source argument.
        return deviceSendSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun forceUpdate(): Observable<ReactiveData<ForceUpdate>> {
        // The key is ForceUpdate's fully qualified class name,
        // ru.draroza.data.models.auth.ForceUpdate, so it is the same on every call and carries no
        // input from the caller.
        return forceUpdateSource.observe(ForceUpdate::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchPromotions(): Observable<ReactiveData<PromotionsWrapper>> {
        // Uses the same fixed-key pattern, with PromotionsWrapper's class name as the argument.
        return promotionsSource.observe(PromotionsWrapper::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
