/*
 * Supplies competition card rows in the profile list and matches only ProfileItem.CompetitionCard.
 * Its three callbacks each take a competition id. They are passed to the CompetitionCardViewHolder
 * built on item_competition_card.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.CompetitionCardViewHolder

internal class CompetitionCardDelegate(
    private val onUserClick: (competitionId: Int) -> Unit,
    private val onItemClick: (competitionId: Int) -> Unit,
    private val onActivityClick: (competitionId: Int) -> Unit
) : BaseAdapterDelegate<ProfileItem.CompetitionCard, ProfileItem, CompetitionCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.CompetitionCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): CompetitionCardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_competition_card,
            parent,
            false
        )
        // The holder's parameters come in a different order from this constructor's: the activity
        // callback, then user, then item, with the view last. All three callbacks share the type
        // (Int) -> Unit, so the compiler would not catch a reordering, and taps would reach the
        // wrong callback.
        return CompetitionCardViewHolder(onActivityClick, onUserClick, onItemClick, itemView)
    }
}
