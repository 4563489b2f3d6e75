/*
 * Binds one friend card in a profile list and routes its four click targets to callbacks that
 * receive the friend's userId. The bound friend is kept in a mutable field that each bind
 * replaces. Because of that, the listeners, which are created once in init, always report the
 * friend currently shown, and before the first bind a tap does nothing. bind also toggles the
 * request buttons and the chat button, renders the rating and loads the avatar with Glide.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.friends

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.profile.Friend
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemFriendCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem

class ProfileFriendCardViewHolder(
    containerView: View,
    private val onAcceptClickListener: ((Int) -> Unit)?,
    private val onRejectClickListener: ((Int) -> Unit)?,
    private val onUserClickListener: ((Int) -> Unit)?,
    private val onChatClickListener: ((Int) -> Unit)?
) : BaseViewHolder<ProfileItem.FriendCard>(containerView) {
    private val binding = ItemFriendCardBinding.bind(containerView)
    /**
     * Stays null until the first bind and is overwritten whenever the recycled holder is bound to
     * another item.
     */
    private var friendItem: Friend? = null

    init {
        binding.root.setOnClickListener {
            friendItem?.let {
                onUserClickListener?.invoke(it.userId)
            }
        }

        binding.acceptButton.setOnClickListener {
            friendItem?.let {
                onAcceptClickListener?.invoke(it.userId)
            }
        }

        binding.rejectButton.setOnClickListener {
            friendItem?.let {
                onRejectClickListener?.invoke(it.userId)
            }
        }

        binding.chatButton.setOnClickListener {
            friendItem?.let {
                onChatClickListener?.invoke(it.userId)
            }
        }
    }

    override fun bind(item: ProfileItem.FriendCard) {
        with(binding) {
            // Set first so that taps from here on resolve to this item's userId.
            friendItem = item.item

            item.item.apply {
                // The avatar is resized to 200 by 200 through transform. A null avatar stays null
                // and is passed to Glide as null.
                val processedAvatar = avatar?.transform(200, 200)
                binding.buttonsContainer.isVisible = item.isRequest
                binding.name.text = fio
                // The chat button is hidden on the card of the current user.
                binding.chatButton.isVisible = item.isCurrentUser.not()
                // A missing rate or position is rendered as 0.
                binding.ratingDescription.render(
                    points = rate?.toInt() ?: 0,
                    place = position ?: 0
                )
                // CenterCrop fills the avatar view, and the cross-fade animates the image in when
                // it loads.
                Glide.with(context)
                    .load(processedAvatar)
                    .transform(CenterCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.avatar)
            }
        }
    }

}
