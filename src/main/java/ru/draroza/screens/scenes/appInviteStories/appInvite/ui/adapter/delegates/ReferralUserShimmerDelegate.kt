/*
 * Gives the referral list's adapter its placeholder rows: isForViewType claims only the Shimmer
 * subtype, and onCreateViewHolder wraps an inflated item_referral_user_shimmer view in the shimmer
 * holder.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.holders.ReferralUserShimmerViewHolder

/**
 * Creates holders for the Shimmer placeholders shown while the referrals load.
 */
internal class ReferralUserShimmerDelegate :
    BaseAdapterDelegate<ReferralUserItem.Shimmer, ReferralUserItem, ReferralUserShimmerViewHolder>() {

    override fun isForViewType(item: ReferralUserItem): Boolean {
        return item is ReferralUserItem.Shimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): ReferralUserShimmerViewHolder {
        // Passing parent with attach false resolves the row's layout params against the list while
        // leaving it to the adapter to add the view.
        return ReferralUserShimmerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_referral_user_shimmer, parent, false)
        )
    }
}
