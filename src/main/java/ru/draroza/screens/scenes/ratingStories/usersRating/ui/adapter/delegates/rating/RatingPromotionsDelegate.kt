/*
 * Matches RatingItem.Promotions entries and builds their holders from item_rating_promotions with
 * a single no-argument click callback.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingPromotionsViewHolder

class RatingPromotionsDelegate(
    private val onItemClick: (() -> Unit)? = null,
) : BaseAdapterDelegate<RatingItem.Promotions, RatingItem, RatingPromotionsViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        // Returns true only for the Promotions subtype, so this delegate never builds holders for
        // other RatingItem values.
        return item is RatingItem.Promotions
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RatingPromotionsViewHolder {
        return RatingPromotionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_promotions, parent, false),
            onItemClick
        )
    }
}
