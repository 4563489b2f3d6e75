/*
 * Plugs outgoing chat messages into a delegate-based list adapter. It claims only MessageItem.Mine
 * items, inflates item_message_mine, and builds a MessageMineViewHolder that receives the four
 * media click callbacks and the long-click callback unchanged. Binding happens in the holder
 * itself. When a row leaves the window, the delegate tells the holder to release its media
 * adapter, and the next bind creates a fresh one.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageItem

class MessageMineDelegate(
    private val onAudioClick: (AudioData) -> Unit,
    private val onImageClick: (ImageData) -> Unit,
    private val onVideoClick: (VideoData) -> Unit,
    private val onDocumentClick: (DocumentData) -> Unit,
    private val onLongClickListener: (MessageItem, view: View) -> Unit
) : BaseAdapterDelegate<MessageItem.Mine, MessageItem, MessageMineViewHolder>() {

    /**
     * The adapter uses this check to route items, so other MessageItem subtypes must be matched by
     * other delegates.
     */
    override fun isForViewType(item: MessageItem): Boolean {
        return item is MessageItem.Mine
    }

    override fun onCreateViewHolder(parent: ViewGroup): MessageMineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_message_mine, parent, false)

        return MessageMineViewHolder(
            containerView = view,
            onAudioClick = onAudioClick,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onDocumentClick = onDocumentClick,
            onLongClickListener = onLongClickListener
        )
    }

    /**
     * The cast requires that every holder passed here was created by this delegate; any other
     * holder type would throw ClassCastException.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as MessageMineViewHolder).cleanUp()
    }
}
