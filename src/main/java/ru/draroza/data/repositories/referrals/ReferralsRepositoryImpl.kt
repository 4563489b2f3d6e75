/*
 * Implements ReferralsRepository by forwarding each argument unchanged to one of three sources.
 * Subscription runs on the provider's ioScheduler, and results are delivered on its uiScheduler.
 * No state is held between calls beyond the injected dependencies, so the three methods can be
 * used in any order.
 */
package ru.draroza.data.repositories.referrals

import io.reactivex.Observable
import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.models.referer.ReferralUsersData
import ru.draroza.data.models.referer.ReferralUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.referrals.referer.RefererSourceImpl
import ru.draroza.data.sources.referrals.refererUpdate.RefererUpdateSource
import ru.draroza.data.sources.referrals.referralUser.ReferralUsersFetchSource
import ru.draroza.mvi.SchedulersProvider

class ReferralsRepositoryImpl(
    private val referralUsersFetchSource: ReferralUsersFetchSource,
    private val refererUpdateSource: RefererUpdateSource,
    private val refererSourceImpl: RefererSourceImpl,
    private val schedulersProvider: SchedulersProvider
) : ReferralsRepository {

    override fun fetch(request: ReferralUsersRequest): Observable<ReactiveData<ReferralUsersData>> {
        return referralUsersFetchSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchReferer(code: String): Observable<ReactiveData<RefererData>> {
        return refererSourceImpl
            .observe(code)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * An update emits RefererData rather than a bodiless Response, which gives callers the referer
     * data returned by the source.
     */
    override fun updateReferer(request: RefererUpdateRequest): Observable<ReactiveData<RefererData>> {
        return refererUpdateSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
