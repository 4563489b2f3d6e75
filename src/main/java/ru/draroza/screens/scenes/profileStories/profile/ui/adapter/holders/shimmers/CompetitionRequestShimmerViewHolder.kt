/*
 * Binds rows of type ProfileItem.CompetitionRequestShimmer with an empty bind, so each row shows
 * only its inflated view and never reads the item.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.shimmers

import android.view.View

import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class CompetitionRequestShimmerViewHolder constructor(containerView: View) :
    BaseViewHolder<ProfileItem.CompetitionRequestShimmer>(containerView) {

    override fun bind(item: ProfileItem.CompetitionRequestShimmer) {
    }
}
