/*
 * Binds ProfileItem.ActivityShimmer rows by doing nothing, so the row looks the same for every
 * item and depends only on its inflated view.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileActivityShimmerViewHolder constructor(containerView: View) :
    BaseViewHolder<ProfileItem.ActivityShimmer>(containerView) {

    override fun bind(item: ProfileItem.ActivityShimmer) {
    }
}
