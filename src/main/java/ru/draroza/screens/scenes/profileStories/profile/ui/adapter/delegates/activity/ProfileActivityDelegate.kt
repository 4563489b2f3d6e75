/*
 * Supplies the activity row of the profile list. Only ProfileItem.Activity items match, and each
 * is shown through a ProfileActivityViewHolder built on item_profile_activity. No callbacks are
 * passed in.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.activity.ProfileActivityViewHolder

internal class ProfileActivityDelegate() : BaseAdapterDelegate<ProfileItem.Activity, ProfileItem, ProfileActivityViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        // The match is by subtype alone; the item's contents play no part in the choice.
        return item is ProfileItem.Activity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileActivityViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_activity, parent, false)
        return ProfileActivityViewHolder(itemView)
    }
}
