/*
 * Binds one user's rating entry into a card showing a Glide-loaded cover, a rating description
 * from rate and place, the name and a status line. Clicks go through a listener set once in init,
 * which reads whichever user the latest bind stored.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemUserRatingBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

class RatingUserCardViewHolder(
    containerView: View,
    private val onItemClickListener: ((id: Int) -> Unit)? = null,
) : BaseLocalizationViewHolder<RatingItem.UserCard>(containerView) {

    private val binding = ItemUserRatingBinding.bind(containerView)
    /**
     * Holds the user from the latest bind so the init listener can report its id. While it is
     * still null, taps are ignored.
     */
    private var userItem: RatingData? = null

    init {
        binding.root.setOnClickListener {
            userItem?.let { onItemClickListener?.invoke(it.id) }
        }
    }

    override fun bind(item: RatingItem.UserCard) {
        val user = item.item
        userItem = user

        // Loads the transform(200, 200) URL with center crop and a cross-fade into the cover view.
        Glide.with(context)
            .load(user.coverUrl.transform(200, 200))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.ratingDescription.render(user.rate, user.place)

        binding.name.text = user.name
        binding.status.text = user.status
    }

    fun cleanUp() {
        Glide.with(context).clear(binding.coverView)
    }
}
