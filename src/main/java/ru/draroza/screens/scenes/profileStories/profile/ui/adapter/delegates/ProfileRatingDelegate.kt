/*
 * Supplies the rating row of the profile list. It matches only ProfileItem.Rating and builds a
 * ProfileRatingViewHolder from item_profile_rating. Each holder receives the tab-selection
 * callback, which is typed with TabItem from the team screens' models.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.ProfileRatingViewHolder
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

internal class ProfileRatingDelegate(
    private val onTabSelect: (tab: TabItem) -> Unit
) : BaseAdapterDelegate<ProfileItem.Rating, ProfileItem, ProfileRatingViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.Rating
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileRatingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_rating, parent, false)
        // This holder takes the view first and the callback second, unlike the cover holder, which
        // takes the view last.
        return ProfileRatingViewHolder(itemView, onTabSelect)
    }
}
