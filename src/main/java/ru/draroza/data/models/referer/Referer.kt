package ru.draroza.data.models.referer

import ru.draroza.data.models.profile.Profile

/**
 * The user who invited this one.
 */
data class Referer(
    val id: Int,
    val fullName: String?,
    val avatar: String?
) {
    companion object {
        /**
         * The referer the profile itself names.
         */
        fun getFromProfile(profile: Profile): Referer =
            Referer(profile.refererId, profile.refererName, profile.refAvatar)
    }
}
