/*
 * Binds one team's rating entry into a card showing a Glide-loaded cover, a rating description
 * built from rate and place, and the team name. The click listener is set once in init and reads
 * the team saved by the latest bind, so a recycled holder always reports the team it currently
 * shows.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemRatingTeamCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingTeamCardViewHolder(
    containerView: View,
    private val onItemClickListener: ((id: Int) -> Unit)? = null,
) : BaseLocalizationViewHolder<RatingItem.TeamCard>(containerView) {

    private val binding = ItemRatingTeamCardBinding.bind(containerView)
    /**
     * Null until the first bind, so a click before any data is bound does nothing; each bind
     * overwrites it.
     */
    private var teamItem: RatingData? = null

    init {
        binding.root.setOnClickListener {
            teamItem?.let { onItemClickListener?.invoke(it.id) }
        }
    }

    override fun bind(item: RatingItem.TeamCard) {
        val team = item.item
        teamItem = team

        // Requests the URL produced by transform(200, 200), center-cropped and cross-faded into
        // the cover view.
        Glide.with(context)
            .load(team.coverUrl.transform(200, 200))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.ratingDescription.render(team.rate, team.place)

        binding.title.text = team.name
    }

    fun cleanUp() {
        Glide.with(context).clear(binding.coverView)
    }
}
