/*
 * Declares referral operations: fetching referral users, and reading or updating a referer. Both
 * referer calls emit ReactiveData of RefererData, so callers can handle either result the same
 * way.
 */
package ru.draroza.data.repositories.referrals

import io.reactivex.Observable
import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.models.referer.ReferralUsersData
import ru.draroza.data.models.referer.ReferralUsersRequest
import ru.draroza.data.network.core.ReactiveData

interface ReferralsRepository {
    fun fetch(request: ReferralUsersRequest): Observable<ReactiveData<ReferralUsersData>>
    fun fetchReferer(code: String): Observable<ReactiveData<RefererData>>
    fun updateReferer(request: RefererUpdateRequest): Observable<ReactiveData<RefererData>>
}
