/*
 * Supplies the competition requests summary row and matches only
 * ProfileItem.CompetitionRequestsCard. Unlike most delegates here, this class is public. It
 * inflates item_competitions_card into a CompetitionRequestsCardViewHolder with one no-argument
 * click callback.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionRequestsCardViewHolder

class CompetitionRequestsCardDelegate(
    private val onItemClickListener: () -> Unit
) : BaseAdapterDelegate<ProfileItem.CompetitionRequestsCard, ProfileItem, CompetitionRequestsCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.CompetitionRequestsCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): CompetitionRequestsCardViewHolder {
        // The layout is item_competitions_card, not a layout named after the requests card item.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_competitions_card, parent, false)
        return CompetitionRequestsCardViewHolder(itemView, onItemClickListener)
    }
}
