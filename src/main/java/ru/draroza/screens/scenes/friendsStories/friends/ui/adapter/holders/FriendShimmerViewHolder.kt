/*
 * Holds the placeholder row for a FriendItem.Shimmer entry; bind is empty because the row shows no
 * item data.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem

class FriendShimmerViewHolder(containerView: View) : BaseViewHolder<FriendItem.Shimmer>(containerView) {

    override fun bind(item: FriendItem.Shimmer) = Unit
}
