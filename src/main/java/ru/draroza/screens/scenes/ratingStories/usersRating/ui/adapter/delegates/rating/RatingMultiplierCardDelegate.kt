/*
 * Matches RatingItem.MultiplierCard entries and inflates item_rating_multiplier_card for them;
 * unlike the other rating delegates it takes no callback, so the holder gets only its view.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingMultiplierCardViewHolder

class RatingMultiplierCardDelegate(

) : BaseAdapterDelegate<RatingItem.MultiplierCard, RatingItem, RatingMultiplierCardViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.MultiplierCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingMultiplierCardViewHolder {
        // attachToRoot is false so the RecyclerView attaches the view itself while the parent
        // still supplies its layout params.
        return RatingMultiplierCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_multiplier_card, parent, false),
        )
    }
}
