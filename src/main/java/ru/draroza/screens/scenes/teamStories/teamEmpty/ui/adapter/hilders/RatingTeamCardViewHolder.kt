/*
 * Shows one team card. bind keeps the bound team, loads its cover with a center crop and
 * cross-fade, renders rating and place, and sets the title. A single click listener set at
 * construction reads the kept team, so clicks always report the most recently bound one.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui.adapter.hilders

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.data.models.teams.RatingTeam
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingTeamCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.RatingTeamItem

class RatingTeamCardViewHolder (
    private val onItemClick: (Int) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<RatingTeamItem.Card>(
    containerView = containerView
) {

    private var teamItem: RatingTeam? = null

    private val binding = ItemRatingTeamCardBinding.bind(containerView)

    override fun bind(item: RatingTeamItem.Card) {
        teamItem = item.item
        Glide
            .with(context)
            .load(item.item.cover?.transform(200, 200))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        // A null rate is shown as 0; place is passed through as is.
        binding.ratingDescription.render(item.item.rate?.toInt() ?: 0, item.item.place)

        binding.title.text = item.item.title
    }

    fun cleanUp() {
        Glide.with(context).clear(binding.coverView)
    }

    init {
        binding.root.setOnClickListener {
            teamItem?.let {
                // Before the first bind teamItem is null and a click does nothing; a team with a
                // null id reports 0.
                onItemClick.invoke(it.id ?: 0)
            }
        }
    }
}
