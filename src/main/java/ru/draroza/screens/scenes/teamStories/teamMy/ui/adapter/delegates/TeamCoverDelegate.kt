/*
 * Builds cover rows for the team list. It claims only TeamItem.Cover entries and creates a
 * TeamCoverViewHolder from the item_team_cover layout. It hands the holder the six click callbacks
 * it was built with. The four nullable callbacks may be null, and the holder's listeners then do
 * nothing on those taps.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders.TeamCoverViewHolder

class TeamCoverDelegate(
    private val onInfoClick: () -> Unit,
    private val onMembersClick: () -> Unit,
    private val onInviteClick: (() -> Unit)?,
    private val onJoinButtonClick: (() -> Unit)?,
    private val onChatButtonClick: (() -> Unit)?,
    private val onRequestsButtonClick: (() -> Unit)?
) : BaseAdapterDelegate<TeamItem.Cover, TeamItem, TeamCoverViewHolder>() {

    override fun isForViewType(item: TeamItem): Boolean = item is TeamItem.Cover

    /**
     * The view is inflated with attachToRoot false, so the RecyclerView attaches it itself when it
     * places the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamCoverViewHolder = TeamCoverViewHolder(
        onInfoClick,
        onMembersClick,
        onInviteClick,
        onJoinButtonClick,
        onChatButtonClick,
        onRequestsButtonClick,
        LayoutInflater.from(parent.context).inflate(R.layout.item_team_cover, parent, false)
    )
}
