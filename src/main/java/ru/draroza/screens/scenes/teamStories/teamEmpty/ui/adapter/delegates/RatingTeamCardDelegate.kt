/*
 * Builds view holders for team card items: it claims only Card items, inflates the card layout
 * with the click callback passed through, and frees the holder's image request when its view
 * leaves the window.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.hilders.RatingTeamCardViewHolder

class RatingTeamCardDelegate(
    private val onItemClick: (Int) -> Unit
) : BaseAdapterDelegate<
        RatingTeamItem.Card,
        RatingTeamItem,
        RatingTeamCardViewHolder
        >() {

    override fun isForViewType(item: RatingTeamItem): Boolean {
        return item is RatingTeamItem.Card
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RatingTeamCardViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return RatingTeamCardViewHolder(
            onItemClick = onItemClick,
            containerView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_rating_team_card, parent, false)
        )
    }

    // The cast assumes every holder reaching here was created by this delegate; super runs first
    // so the base detach handling precedes cleanUp.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as RatingTeamCardViewHolder).cleanUp()
    }
}
