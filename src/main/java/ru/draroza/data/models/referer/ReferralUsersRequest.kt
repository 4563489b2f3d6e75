package ru.draroza.data.models.referer

/**
 * How many invited users to fetch, and which page.
 */
data class ReferralUsersRequest(
    val limit: Int,
    val page: Int
)
