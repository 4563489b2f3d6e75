/*
 * Inflates the referral user card layout and wraps it in a view holder, but only for Card items.
 * It forwards the click callback it received from the adapter down to each holder it creates.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.holders.ReferralUserCardViewHolder

internal class ReferralUserCardDelegate(
    private val onItemClick: (userId: Int) -> Unit
) : BaseAdapterDelegate<ReferralUserItem.Card, ReferralUserItem, ReferralUserCardViewHolder>() {

    /**
     * Shimmer items fail this check, so they fall through to the shimmer delegate.
     */
    override fun isForViewType(item: ReferralUserItem): Boolean {
        return item is ReferralUserItem.Card
    }

    /**
     * Passes false so the parent's layout params are applied but the RecyclerView itself attaches
     * the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ReferralUserCardViewHolder {
        return ReferralUserCardViewHolder(
            onItemClick = onItemClick,
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_referral_user_card, parent, false)
        )
    }
}
