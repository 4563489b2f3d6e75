/*
 * Loads a page of referral users from MainApi. Errors are mapped to UiError by the shared
 * AppErrorHandler.
 */
package ru.draroza.data.sources.referrals.referralUser

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.referer.ReferralUsersData
import ru.draroza.data.models.referer.ReferralUsersRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ReferralUsersFetchSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ReferralUsersFetchSource() {

    override fun fetch(key: ReferralUsersRequest): Single<ReferralUsersData> {
        // Only page and limit are read from the request and passed on in that order.
        return service.fetchReferralUsers(key.page, key.limit)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
