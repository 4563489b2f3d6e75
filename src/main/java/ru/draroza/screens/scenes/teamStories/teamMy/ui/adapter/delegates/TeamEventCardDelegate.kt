/*
 * Creates event card rows for the team list from the item_event_card layout, passing the share,
 * like, item and tag callbacks to each TeamEventCardViewHolder. It also hooks the detach step, so
 * a card holder runs its cleanUp whenever its view leaves the window.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Tag
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamEventCardViewHolder

class TeamEventCardDelegate(
    private val onShareClick: (Int) -> Unit,
    private val onLikeClick: (EventShort) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onTagClick: (Tag) -> Unit
) : BaseAdapterDelegate<TeamItem.EventCard, TeamItem, TeamEventCardViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.EventCard

    override fun onCreateViewHolder(parent: ViewGroup): TeamEventCardViewHolder = TeamEventCardViewHolder(
        onShareClick,
        onLikeClick,
        onItemClick,
        onTagClick,
        LayoutInflater.from(parent.context).inflate(R.layout.item_event_card, parent, false)
    )

    /**
     * The cast assumes only holders made by this delegate arrive here; a holder of another type
     * would throw ClassCastException before cleanUp runs.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as TeamEventCardViewHolder).cleanUp()
    }
}
