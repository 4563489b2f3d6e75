/*
 * Renders one outgoing message. Its optional audio, image, video and document become a list for a
 * nested MediaAdapter, and the reply preview, text and media list are shown or hidden as needed.
 * The send time is shown as hours and minutes. The long-click listener is attached once in init
 * but reads messageItem, which bind sets. The delegate calls cleanUp on detach to drop the media
 * adapter reference.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.mine

import android.view.View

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
import ru.draroza.screens.databinding.ItemMessageMineBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.MediaAdapter

class MessageMineViewHolder(
    containerView: View,
    private val onAudioClick: (AudioData) -> Unit,
    private val onImageClick: (ImageData) -> Unit,
    private val onVideoClick: (VideoData) -> Unit,
    private val onDocumentClick: (DocumentData) -> Unit,
    private val onLongClickListener: (MessageItem, view: View) -> Unit
) : BaseLocalizationViewHolder<MessageItem.Mine>(containerView) {

    private val binding = ItemMessageMineBinding.bind(containerView)
    /**
     * Stays null until the first bind, so a long click before then reaches no callback.
     */
    private var messageItem: MessageItem? = null
    private var mediaAdapter: MediaAdapter? = null

    companion object{
        private const val PATTERN = "HH:mm"
    }

    init {
        binding.messageContainer.setOnLongClickListener { view ->
            messageItem?.let {
                onLongClickListener(it, view)
            }

            // Returning true consumes the long click even when no item is bound yet.
            true
        }
    }

    override fun bind(item: MessageItem.Mine) {
        messageItem = item

        val message = item.item
        // The add order fixes the display order, with at most one entry per media type; a message
        // with an image and a document yields [Image, Document].
        val mediaList = ArrayList<MediaItem>()

        message.audio?.let { mediaList.add(MediaItem.Audio(it)) }
        message.image?.let { mediaList.add(MediaItem.Image(it)) }
        message.video?.let { mediaList.add(MediaItem.Video(it)) }
        message.doc?.let { mediaList.add(MediaItem.Document(it)) }

        // Comparing with true treats a null isHide as not hidden.
        binding.messageContainer.setBackgroundResource(
            if (message.isHide == true)
                R.drawable.bg_hidden_message
            else
                R.drawable.bg_message_mine
        )

        with(binding.replyMessage) {
            visibility = if (message.replyMessage != null) View.VISIBLE else View.GONE

            // An absent owner or profile sets the author text to null.
            message.replyMessage?.let { replyMessage ->
                binding.replyMessageAuthor.text = replyMessage.owner?.profile?.fullName
                binding.replyMessageText.text = replyMessage.text
            }
        }

        // The text field is an EditText used read-only so its text stays selectable
        with(binding.text) {
            visibility = if (message.text != null) View.VISIBLE else View.GONE
            setText(message.text)
            // With no key listener the text cannot be edited.
            keyListener = null
        }

        // A new adapter is built on every bind, so a recycled holder never shows the previous
        // message's media.
        mediaAdapter = MediaAdapter(
            messageType = MessageType.MINE,
            onAudioClick = onAudioClick,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onDocumentClick = onDocumentClick
        )

        with(binding.mediaList) {
            layoutManager = LinearLayoutManager(
                binding.mediaList.context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = mediaAdapter
            visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
        }

        mediaAdapter?.setItems(mediaList)

        // Only the time of day is shown, for example 14:05, with a new formatter built on each
        // call.
        binding.time.text = makePresentable(message.createdAt)
    }

    fun cleanUp(){
        // Only the holder's own reference is cleared; the RecyclerView keeps whatever adapter bind
        // last assigned to it.
        mediaAdapter = null
    }

    private fun makePresentable(date: Date): String {
        val dateFormat = SimpleDateFormat(PATTERN, LOCALE_RU)
        return dateFormat.format(date)
    }
}
