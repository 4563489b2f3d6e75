/*
 * Holds a placeholder row while referral users load, with nothing to bind.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.holders

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem

internal class ReferralUserShimmerViewHolder(containerView: View) :
    BaseLocalizationViewHolder<ReferralUserItem.Shimmer>(containerView) {

    /**
     * The shimmer look comes entirely from the inflated layout, so there is no data to apply.
     */
    override fun bind(item: ReferralUserItem.Shimmer) = Unit
}
