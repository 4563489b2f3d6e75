/*
 * Represents entries of a referral-user list as either a Card wrapping a ReferralUser or a Shimmer
 * placeholder used for loading.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.models

import ru.draroza.data.models.referer.ReferralUser

sealed class ReferralUserItem {

    companion object {
        fun makeLoadingItems(
            count: Int,
        ): List<ReferralUserItem> {
            // Count 3 gives three references to the one Shimmer object, and count 0 gives an empty
            // list.
            return Array(count) { Shimmer }.toList()
        }
    }

    data class Card(val item: ReferralUser) : ReferralUserItem()
    data object Shimmer : ReferralUserItem()
}
