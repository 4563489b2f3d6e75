/*
 * Declares a reactive source type that maps a ReferralUsersRequest to one page of
 * ReferralUsersData.
 */
package ru.draroza.data.sources.referrals.referralUser

import ru.draroza.data.models.referer.ReferralUsersData
import ru.draroza.data.models.referer.ReferralUsersRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class ReferralUsersFetchSource : ReactiveSource<ReferralUsersData, ReferralUsersRequest>()
