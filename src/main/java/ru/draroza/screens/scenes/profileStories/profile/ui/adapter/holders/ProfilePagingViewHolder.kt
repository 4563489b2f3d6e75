/*
 * Holds a paging row that carries no data: bind does nothing, so the inflated view shows as laid
 * out.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfilePagingViewHolder(
    containerView: View
): BaseViewHolder<ProfileItem.Paging>(containerView) {

    override fun bind(item: ProfileItem.Paging) = Unit
}
