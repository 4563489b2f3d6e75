package ru.draroza.data.models.referer

/**
 * A user this one has invited.
 */
data class ReferralUser(
    val id: Int,
    val fullName: String?,
    val avatar: String?
)
