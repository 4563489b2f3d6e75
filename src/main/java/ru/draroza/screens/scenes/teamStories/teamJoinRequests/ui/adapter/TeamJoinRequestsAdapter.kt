/*
 * Feeds a team's join requests into one list that mixes shimmer placeholders, a paging row and
 * request cards, with each item type drawn by its own delegate. The click callbacks given to the
 * constructor go only to the card delegate, which passes request ids to accept and reject and user
 * ids to the avatar click.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates.TeamJoinRequestCardDelegate
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates.TeamJoinRequestPagingDelegate
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates.TeamJoinRequestShimmerDelegate

/**
 * Team join requests
 * */
class TeamJoinRequestsAdapter(
    onAcceptClickListener: (Int) -> Unit,
    onRejectClickListener: (Int) -> Unit,
    onUserClickListener: (Int) -> Unit
) : BaseDelegationAdapter<TeamJoinRequestsItem>(object : BaseItemCallback<TeamJoinRequestsItem>() {
    /**
     * True only when both items are cards with the same request id, so shimmer and paging items
     * never match each other or themselves across updates.
     */
    override fun areItemsTheSame(
        oldItem: TeamJoinRequestsItem,
        newItem: TeamJoinRequestsItem
    ): Boolean {
        return oldItem is TeamJoinRequestsItem.Card &&
                newItem is TeamJoinRequestsItem.Card &&
                oldItem.item.id == newItem.item.id
    }

    /**
     * Only the user id is compared, so two cards for the same user count as unchanged even if
     * other request fields differ.
     */
    override fun areContentsTheSame(
        oldItem: TeamJoinRequestsItem,
        newItem: TeamJoinRequestsItem
    ): Boolean {
        return oldItem is TeamJoinRequestsItem.Card &&
                newItem is TeamJoinRequestsItem.Card &&
                oldItem.item.user.id == newItem.item.user.id
    }
}) {
    // Every delegate decides by item type whether it handles an item.
    init {
        delegatesManager += TeamJoinRequestShimmerDelegate()
        delegatesManager += TeamJoinRequestPagingDelegate()
        delegatesManager += TeamJoinRequestCardDelegate(
            onAcceptClickListener = onAcceptClickListener,
            onRejectClickListener = onRejectClickListener,
            onUserClickListener = onUserClickListener
        )
    }
}
