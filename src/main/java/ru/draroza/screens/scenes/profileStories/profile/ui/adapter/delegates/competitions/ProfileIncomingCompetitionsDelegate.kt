/*
 * Supplies the incoming competitions card. It matches only ProfileItem.IncomingCompetitionsCard
 * and builds a ProfileIncomingCompetitionCardViewHolder from item_incoming_competition_card. The
 * holder receives the view and a no-argument callback for moving to competition requests.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.ProfileIncomingCompetitionCardViewHolder

internal class ProfileIncomingCompetitionsDelegate(
    private val onNavToCompetitionRequestsClick: () -> Unit
) : BaseAdapterDelegate<ProfileItem.IncomingCompetitionsCard, ProfileItem, ProfileIncomingCompetitionCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.IncomingCompetitionsCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileIncomingCompetitionCardViewHolder {
        // Inflated without attaching; parent only supplies the layout params for the row.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_incoming_competition_card, parent, false)
        return ProfileIncomingCompetitionCardViewHolder(itemView, onNavToCompetitionRequestsClick)
    }
}
