/*
 * Supplies the status row of the profile list. It matches only ProfileItem.Status and inflates
 * item_profile_status into a ProfileStatusViewHolder. It takes no callbacks, so no click handling
 * is wired from here.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.ProfileStatusViewHolder

internal class ProfileStatusDelegate() : BaseAdapterDelegate<ProfileItem.Status, ProfileItem, ProfileStatusViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.Status
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileStatusViewHolder {
        // The view is not attached to parent here; the list adds it when it lays out the row.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_status, parent, false)
        return ProfileStatusViewHolder(itemView)
    }
}
