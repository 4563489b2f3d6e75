/*
 * Row for the empty-users description item. bind ignores the item, so the row shows its inflated
 * layout unchanged on every bind.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingEmptyUsersDescriptionViewHolder(
    root: View
) : BaseViewHolder<RatingItem.EmptyUsersDescription>(root) {

    override fun bind(item: RatingItem.EmptyUsersDescription) {
        // do nothing
    }
}
