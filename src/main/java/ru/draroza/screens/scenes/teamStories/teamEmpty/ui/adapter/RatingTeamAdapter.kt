/*
 * Feeds a RecyclerView with a mix of shimmer placeholders and team cards. The base delegation
 * adapter diffs old and new lists with the callback below and picks a view holder through the two
 * registered delegates. Card clicks pass the team id to onTeamClick.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.delegates.RatingTeamCardDelegate
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.delegates.RatingTeamShimmerDelegate

class RatingTeamAdapter(
    onTeamClick: (Int) -> Unit
) : BaseDelegationAdapter<RatingTeamItem>(
    object : BaseItemCallback<RatingTeamItem>() {
        override fun areItemsTheSame(
            oldItem: RatingTeamItem,
            newItem: RatingTeamItem
        ): Boolean {
            // Only two cards can be the same item, matched by id; any pair involving a shimmer
            // counts as different, so placeholders are always treated as removed and inserted.
            return if (oldItem is RatingTeamItem.Card && newItem is RatingTeamItem.Card) {
                oldItem.item.id == newItem.item.id
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: RatingTeamItem,
            newItem: RatingTeamItem
        ): Boolean {
            return if (oldItem is RatingTeamItem.Card && newItem is RatingTeamItem.Card) {
                // Only title and rate are compared, so a change in cover or place alone does not
                // rebind the card.
                oldItem.item.title == newItem.item.title && oldItem.item.rate == newItem.item.rate
            } else {
                false
            }
        }
    }
) {

    init {
        delegatesManager += RatingTeamShimmerDelegate()
        delegatesManager += RatingTeamCardDelegate(onTeamClick)
    }
}
