/*
 * Routes Alien message items of the chat list to a view holder inflated from item_message_alien,
 * passing the five callbacks through unchanged so media clicks and long presses reach the caller.
 * When a holder leaves the window, cleanUp drops its media adapter reference.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.message.alien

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

class MessageAlienDelegate(
    private val onAudioClick: (AudioData) -> Unit,
    private val onImageClick: (ImageData) -> Unit,
    private val onVideoClick: (VideoData) -> Unit,
    private val onDocumentClick: (DocumentData) -> Unit,
    private val onLongClickListener: (MessageItem, View) -> Unit
) : BaseAdapterDelegate<MessageItem.Alien, MessageItem, MessageAlienViewHolder>() {
    override fun isForViewType(item: MessageItem): Boolean {
        return item is MessageItem.Alien
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MessageAlienViewHolder {
        return MessageAlienViewHolder(
            containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_alien, parent, false),
            onAudioClick = onAudioClick,
            onImageClick = onImageClick,
            onVideoClick = onVideoClick,
            onDocumentClick = onDocumentClick,
            onLongClickListener = onLongClickListener
        )
    }

    /**
     * The cast is unchecked at compile time, so a holder of any other type here throws
     * ClassCastException.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as MessageAlienViewHolder).cleanUp()
    }
}
