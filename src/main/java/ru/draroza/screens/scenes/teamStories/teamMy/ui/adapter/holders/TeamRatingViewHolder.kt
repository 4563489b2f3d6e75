/*
 * Shows a federal and a regional rating block and forwards taps on their labels to two callbacks.
 * The listeners are attached once in init and use no bound data, so they work even before bind
 * runs. bind picks the state for each rating type from the item's list and renders it into the
 * matching view.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemTeamRatingBinding
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingViewState
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem

class TeamRatingViewHolder(
    private val onFederalRatingClick: () -> Unit,
    private val onRegionalRatingClick: () -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<TeamItem.Rating>(containerView) {
    private val binding: ItemTeamRatingBinding = ItemTeamRatingBinding.bind(containerView)

    init {
        binding.federalRating.setOnLabelClickListener {
            onFederalRatingClick()
        }
        binding.regionalRating.setOnLabelClickListener {
            onRegionalRatingClick()
        }
    }

    override fun bind(item: TeamItem.Rating) {
        // find takes the first entry of each type and ignores any later duplicates. A missing type
        // renders a default RatingViewState, so a reused holder never keeps the previous row's
        // values.
        val federalRatingState =
            item.items.find { it.type == RatingType.FEDERAL } ?: RatingViewState()
        val regionalRatingState =
            item.items.find { it.type == RatingType.REGIONAL } ?: RatingViewState()
        binding.federalRating.render(federalRatingState)
        binding.regionalRating.render(regionalRatingState)
    }
}
