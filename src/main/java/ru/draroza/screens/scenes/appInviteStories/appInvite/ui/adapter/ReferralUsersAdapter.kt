/*
 * Lists referral users in a RecyclerView by handing each ReferralUserItem to one of two delegates:
 * cards for real users, which report taps with the user's id, and shimmer placeholders. The item
 * callback decides how list updates are diffed. Only Card items can ever match, so a Shimmer is
 * never treated as the same item as another Shimmer.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem.Card
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.delegates.ReferralUserCardDelegate
import ru.draroza.screens.scenes.appInviteStories.appInvite.ui.adapter.delegates.ReferralUserShimmerDelegate

internal class ReferralUsersAdapter(
    onUserClick: (userId: Int) -> Unit
) : BaseDelegationAdapter<ReferralUserItem>(
    itemCallback = object : BaseItemCallback<ReferralUserItem>() {
        override fun areItemsTheSame(oldItem: ReferralUserItem, newItem: ReferralUserItem): Boolean {
            // Identity is the user id, so a renamed user keeps its row. Any pair involving a
            // Shimmer gives false, so shimmers are replaced on every update rather than kept.
            return oldItem is Card &&
                    newItem is Card &&
                    oldItem.item.id == newItem.item.id
        }

        /**
         * Only name and avatar are compared because those are the only fields the card shows. A
         * change elsewhere in the user does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: ReferralUserItem, newItem: ReferralUserItem): Boolean {
            return oldItem is Card &&
                    newItem is Card &&
                    oldItem.item.fullName == newItem.item.fullName &&
                    oldItem.item.avatar == newItem.item.avatar
        }
    }
) {

    // Both delegates must be registered before the first list is submitted, or their item types
    // would have no view holder.
    init {
        delegatesManager.plusAssign(ReferralUserCardDelegate(onItemClick = onUserClick))
        delegatesManager.plusAssign(ReferralUserShimmerDelegate())
    }
}
