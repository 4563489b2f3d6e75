/*
 * Binds one message from another user into item_message_alien: background, author name, optional
 * reply preview, text, media list and time. Each bind gathers the message's audio, image, video
 * and document into one list, in that order, and shows it through a fresh vertical MediaAdapter.
 * cleanUp, called by the delegate on detach, only clears the holder's reference to that adapter.
 * The long press listener is set once in init and reads messageItem at press time, so it reports
 * the item from the latest bind.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.alien

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.data.network.core.LOCALE_RU
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemMessageAlienBinding
import ru.draroza.screens.extensions.currentYear
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.MediaAdapter

class MessageAlienViewHolder(
    containerView: View,
    private val onAudioClick: (AudioData) -> Unit,
    private val onImageClick: (ImageData) -> Unit,
    private val onVideoClick: (VideoData) -> Unit,
    private val onDocumentClick: (DocumentData) -> Unit,
    private val onLongClickListener: (MessageItem, View) -> Unit
) : BaseLocalizationViewHolder<MessageItem.Alien>(containerView) {

    private val binding = ItemMessageAlienBinding.bind(containerView)
    private var mediaAdapter: MediaAdapter? = null
    private var messageItem: MessageItem? = null

    init {
        binding.messageContainer.setOnLongClickListener { binderView ->
            messageItem?.let { onLongClickListener.invoke(it, binderView) }
            // Returning true marks the long press as consumed, even when no item is bound yet.
            true
        }
    }

    override fun bind(item: MessageItem.Alien) {
        val binding = binding

        messageItem = item
        val message = item.item
        val media = mutableListOf<MediaItem>()
        // Each kind adds at most one entry, so a message with an image and a document yields
        // [Image, Document].
        message.audio?.let { item ->
            media.add(MediaItem.Audio(item))
        }
        message.image?.let { item ->
            media.add(MediaItem.Image(item))
        }
        message.video?.let { item ->
            media.add(MediaItem.Video(item))
        }
        message.doc?.let { item ->
            media.add(MediaItem.Document(item))
        }

        // isHide is nullable; only true selects the hidden background, while null and false both
        // give the normal one.
        binding.messageContainer.setBackgroundResource(
            if (message.isHide == true) R.drawable.bg_hidden_message
            else R.drawable.bg_message_alien
        )
        // The last name is passed before the first name.
        binding.userName.text = context.getString(
            ru.draroza.screens.R.string.alienMessageUserName,
            message.owner?.profile?.lastName,
            message.owner?.profile?.firstName
        )

        binding.replyMessage.apply {
            // Visibility is reset on every bind because holders are reused. Author and text are
            // rewritten only when a reply exists, and the hidden view keeps the old values
            // otherwise.
            isVisible = message.replyMessage != null
            message.replyMessage?.let {
                binding.replyMessageAuthor.text = it.owner?.profile?.fullName
                binding.replyMessageText.text = it.text
            }
        }


        binding.text.apply {
            isVisible = message.text != null
            setText(message.text)
            // text stays selectable but cannot be edited
            keyListener = null
        }

        // A new adapter is built on every bind and replaces the previous one, so no media from a
        // recycled message carries over.
        mediaAdapter =
            MediaAdapter(MessageType.ALIEN, onAudioClick, onImageClick, onVideoClick, onDocumentClick)
        binding.mediaList.apply {
            layoutManager = LinearLayoutManager(binding.mediaList.context, RecyclerView.VERTICAL, false)
            adapter = mediaAdapter
            isVisible = media.isNotEmpty()
        }
        mediaAdapter?.setItems(media)
        binding.time.text = message.createdAt.makePresentable()
    }

    fun cleanUp() {
        mediaAdapter = null
    }

    /**
     * If currentYear gives an earlier value for the message date than for now, the year is
     * added to the format. Later years keep the short format.
     */
    private fun Date.makePresentable(): String {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared.
        val simpleDateFormat =
            if (this.currentYear < Date().currentYear)
                SimpleDateFormat("d MMM yyy, в HH:mm", LOCALE_RU)
            else
                SimpleDateFormat("d MMM, HH:mm", LOCALE_RU)

        return simpleDateFormat.format(this)
    }
}
