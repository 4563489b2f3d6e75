package ru.draroza.data.models.referer

import ru.draroza.data.models.errors.ApiError

/**
 * One page of invited users.
 */
data class ReferralUsersData(
    val data: List<ReferralUser>?
) : ApiError()
