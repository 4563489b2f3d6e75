/*
 * Immutable state for the invite screen; by default the referral list is seeded through
 * ReferralUserItem.makeLoadingItems(5), and two helpers derive loading and list visibility.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.state

import android.graphics.Bitmap
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.referer.Referer
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem

data class AppInviteState(
    val active: ActiveState = ActiveState.None,
    val code: String = "",
    val userId: String = "",
    val qrCodeBitmap: Bitmap? = null,
    val referer: Referer? = null,
    val referralUsersList: List<ReferralUserItem> = ReferralUserItem.makeLoadingItems(5)
) : State {
    /**
     * True only for ActiveState.InProgress; every other ActiveState counts as not loading.
     */
    fun isLoading() = active == ActiveState.InProgress
    /**
     * Visible only when the list is non-empty and holds no Shimmer item, so one leftover Shimmer
     * keeps it hidden.
     */
    fun isReferralUsersVisible(): Boolean {
        return referralUsersList.isNotEmpty() && !referralUsersList.contains(ReferralUserItem.Shimmer)
    }
}
