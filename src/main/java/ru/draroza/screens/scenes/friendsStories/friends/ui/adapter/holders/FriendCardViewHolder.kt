/*
 * Shows one friend card and reports its clicks back as user ids. The listeners are set once in
 * init and read the friendItem field, which bind overwrites, so a recycled holder reports the user
 * it currently shows.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui.adapter.holders

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.profile.Friend
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemFriendCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem

class FriendCardViewHolder(
    containerView: View,
    private val onUserClickListener: (Int) -> Unit,
    private val onAcceptClickListener: ((Int) -> Unit)?,
    private val onRejectClickListener: ((Int) -> Unit)?,
    private val onChatClickListener: ((Int) -> Unit)?
) : BaseViewHolder<FriendItem.Card>(containerView) {

    private val binding = ItemFriendCardBinding.bind(containerView)

    /**
     * Stays null until the first bind, so any click before then does nothing.
     */
    private var friendItem: Friend? = null

    init {
        binding.root.setOnClickListener { friendItem?.let { onUserClickListener(it.userId) } }
        // When an optional callback is null, its button does nothing.
        binding.acceptButton.setOnClickListener {
            friendItem?.let { user -> onAcceptClickListener?.invoke(user.userId) }
        }
        binding.rejectButton.setOnClickListener {
            friendItem?.let { user -> onRejectClickListener?.invoke(user.userId) }
        }
        // Cancelling an outgoing request uses the same reject callback as the incoming reject
        // button.
        binding.rejectOutgoingRequestButton.setOnClickListener {
            friendItem?.let { user -> onRejectClickListener?.invoke(user.userId) }
        }
        binding.chatButton.setOnClickListener {
            friendItem?.let { user -> onChatClickListener?.invoke(user.userId) }
        }
    }

    override fun bind(item: FriendItem.Card): Unit = with(binding) {
        val user = item.item
        friendItem = item.item
        val avatarUri = user.avatar?.transform(200, 200)

        // Each bind sets all four visibilities, so a recycled view keeps no state from its last
        // item. For example, with isRequest true and isMySent false, the button container shows
        // the incoming accept and reject buttons and chat is hidden.
        rejectOutgoingRequestButton.isVisible = item.isMySent
        incomingRequestsButtons.isVisible = !item.isMySent
        buttonsContainer.isVisible = item.isRequest
        chatButton.isVisible = !item.isRequest
        name.text = user.fio
        // A missing rate or position is rendered as 0.
        ratingDescription.render(
            user.rate?.toInt() ?: 0,
            user.position?.toInt() ?: 0
        )
        Glide.with(context)
            .load(avatarUri)
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(avatar)
    }
}
