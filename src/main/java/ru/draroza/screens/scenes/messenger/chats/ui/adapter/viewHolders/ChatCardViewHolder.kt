package ru.draroza.screens.scenes.messenger.chats.ui.adapter.viewHolders

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.SimpleDateFormat
import java.util.Date
import ru.draroza.data.models.chats.Chat
import ru.draroza.data.network.core.LOCALE_RU
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemChatCardBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.messenger.chats.store.models.ChatItem

class ChatCardViewHolder(
    containerView: View,
    private val onItemClickListener: (Chat) -> Unit
) : BaseLocalizationViewHolder<ChatItem.Card>(containerView) {

    private val binding = ItemChatCardBinding.bind(containerView)
    private var chatItem: Chat? = null

    /**
     * Set once per holder and reads chatItem at click time, so a recycled holder reports its
     * latest chat and a click before any bind does nothing.
     */
    init {
        binding.surface.setOnClickListener {
            chatItem?.let { onItemClickListener(it) }
        }
    }

    override fun bind(item: ChatItem.Card) {
        chatItem = item.item
        Glide
            .with(context)
            .load(item.item.image?.secureUrl?.transform(120, 120))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.avatar)
        binding.authorName.text = item.item.title
        binding.lastMessage.text = item.item.lastMessage
        binding.date.text = makePresentable(item.item.updatedAt)
        // Zero unread hides the badge, but its text is still set.
        binding.unreadMessageCountContainer.visibility =
            if (item.item.countUnread == 0) View.GONE else View.VISIBLE
        binding.unreadMessageCount.text = item.item.countUnread.toString()
    }

    /**
     * Hours and minutes only, such as 09:05, with no day. A fresh formatter is built per call
     * because SimpleDateFormat is not thread-safe.
     */
    private fun makePresentable(date: Date): String =
        SimpleDateFormat("HH:mm", LOCALE_RU).format(date)
}
