/*
 * Renders one user card in the search results. bind stores the current item and fills in the name,
 * location, friendship button and avatar. The click listeners are attached once in init and read
 * that stored item, so each tap goes to the row the recycled holder shows now.
 */
package ru.draroza.screens.scenes.searchStories.search.ui.adapter.holders

import android.view.View
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.data.models.search.SearchUser
import ru.draroza.data.models.user.FriendshipStatus
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemSearchCardUserBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.searchStories.search.store.models.SearchItem

class SearchCardUserViewHolder(
    private val onFriendshipClick: (item: SearchUser) -> Unit,
    private val onItemClick: (item: SearchItem) -> Unit,
    private val onChatClick: (item: SearchUser) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<SearchItem.User>(containerView) {

    private val binding = ItemSearchCardUserBinding.bind(containerView)
    /**
     * Replaced on every bind, so the listeners set up in init always act on the most recently
     * bound user.
     */
    private var userItem: SearchItem? = null

    init {
        binding.root.setOnClickListener {
            userItem?.let { onItemClick(it) }
        }
        binding.chat.setOnClickListener {
            onChatClick((userItem as SearchItem.User).item)
        }
        binding.friendship.setOnClickListener {
            onFriendshipClick((userItem as SearchItem.User).item)
        }
    }

    override fun bind(item: SearchItem.User) {
        binding.also { binding ->
            userItem = item
            val user = item.item
            binding.title.text = user.fullName
            binding.location.text = user.location?.title
            binding.friendship.apply {
                // The button shows when there is no friendship yet (add icon, enabled) or when it
                // is accepted (green check, disabled). Any other status hides it.
                isVisible = user.friendship == null || user.friendship?.status == FriendshipStatus.ACCEPTED
                isEnabled = user.friendship == null
                setImageResource(
                    if (user.friendship?.status == FriendshipStatus.ACCEPTED) R.drawable.ic_check_green
                    else R.drawable.ic_profile_add_black
                )
            }
            // Loads the avatar at a 100 by 100 size through transform, centre-crops it into the
            // cover and cross-fades it in. The avatar itself may be null.
            Glide.with(context)
                .load(user.avatar?.transform(100,100))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.cover)
        }
    }

}
