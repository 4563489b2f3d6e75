/*
 * Supplies the my-rating placeholder of the users rating list: any RatingItem.MyRatingShimmer goes
 * to this delegate, which creates its holder from item_rating_my_shimmer.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.rating.shimmers

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.shimmers.RatingMyShimmerViewHolder

/**
 * Handles RatingItem.MyRatingShimmer, the placeholder of the my-rating card.
 */
class RatingMyShimmerDelegate : BaseAdapterDelegate<RatingItem.MyRatingShimmer, RatingItem, RatingMyShimmerViewHolder>() {

    override fun isForViewType(item: RatingItem): Boolean {
        return item is RatingItem.MyRatingShimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RatingMyShimmerViewHolder {
        // The parent's context is used for inflation, so the row picks up the theme of the screen
        // hosting the list.
        return RatingMyShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rating_my_shimmer, parent, false)
        )
    }
}
