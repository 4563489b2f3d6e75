/*
 * Builds and recycles the card rows of the join request list, handling only Card items. It creates
 * a view holder per inflated card layout and hands each holder the same three click callbacks,
 * then calls the holder's cleanup when the row leaves the window.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.ui.adapter.holders.TeamJoinRequestCardViewHolder

class TeamJoinRequestCardDelegate(
    private val onAcceptClickListener: (Int) -> Unit,
    private val onRejectClickListener: (Int) -> Unit,
    private val onUserClickListener: (Int) -> Unit
) :
    BaseAdapterDelegate<TeamJoinRequestsItem.Card, TeamJoinRequestsItem, TeamJoinRequestCardViewHolder>() {

    override fun isForViewType(item: TeamJoinRequestsItem): Boolean =
        item is TeamJoinRequestsItem.Card

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; every new holder shares
     * this delegate's callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamJoinRequestCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_team_join_request_card, parent, false)
        return TeamJoinRequestCardViewHolder(
            onAcceptClickListener = onAcceptClickListener,
            onRejectClickListener = onRejectClickListener,
            onUserClickListener = onUserClickListener,
            containerView = view
        )
    }

    /**
     * The cast assumes this delegate only receives holders it created.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as TeamJoinRequestCardViewHolder).cleanUp()
    }
}
