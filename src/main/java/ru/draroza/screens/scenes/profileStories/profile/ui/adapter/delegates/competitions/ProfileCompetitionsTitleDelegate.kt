/*
 * Supplies the title row of the competitions section. It matches only
 * ProfileItem.CompetitionsTitle and builds a ProfileCompetitionsTitleViewHolder from
 * item_profile_competitions_title. Every holder it creates gets its single no-argument callback.
 * Like the requests card delegate, this class is public.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.ProfileCompetitionsTitleViewHolder

class ProfileCompetitionsTitleDelegate(
    private val onItemClickListener: () -> Unit
) : BaseAdapterDelegate<ProfileItem.CompetitionsTitle, ProfileItem, ProfileCompetitionsTitleViewHolder>() {

    /**
     * Only the title subtype matches; the competition cards are claimed by their own delegates.
     */
    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.CompetitionsTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileCompetitionsTitleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_competitions_title, parent, false)
        return ProfileCompetitionsTitleViewHolder(itemView, onItemClickListener)
    }
}
