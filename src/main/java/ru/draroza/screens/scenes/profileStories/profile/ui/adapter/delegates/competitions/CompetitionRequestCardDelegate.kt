/*
 * Supplies rows for single competition requests. It matches only
 * ProfileItem.CompetitionRequestCard and builds a CompetitionRequestCardViewHolder from
 * item_competition_request_card. The reject, accept and user callbacks each receive a competition
 * id and are passed to the holder.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionRequestCardViewHolder

internal class CompetitionRequestCardDelegate(
    private val onRejectClick: (competitionId: Int) -> Unit,
    private val onAcceptClick: (competitionId: Int) -> Unit,
    private val onUserClick: (competitionId: Int) -> Unit
) : BaseAdapterDelegate<ProfileItem.CompetitionRequestCard, ProfileItem, CompetitionRequestCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.CompetitionRequestCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): CompetitionRequestCardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_competition_request_card,
            parent,
            false
        )
        // Accept is passed before reject here, the reverse of the constructor order. All three
        // callbacks have type (Int) -> Unit, so the compiler would not flag a swapped pair; the
        // order must follow the holder's parameters.
        return CompetitionRequestCardViewHolder(onAcceptClick, onRejectClick, onUserClick, itemView)
    }
}
