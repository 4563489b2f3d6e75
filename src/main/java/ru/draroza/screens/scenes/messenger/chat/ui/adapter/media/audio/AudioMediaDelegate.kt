/*
 * Produces rows for audio attachments in the media list. It claims only MediaItem.Audio entries
 * and inflates item_media_audio into an AudioMediaViewHolder. The message type and click callback
 * are passed to the holder unchanged.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.media.AudioData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType

class AudioMediaDelegate(
    private val messageType: MessageType,
    private val onItemClickListener: (AudioData) -> Unit,
) : BaseAdapterDelegate<MediaItem.Audio, MediaItem, AudioMediaViewHolder>() {

    /**
     * Returning true only for Audio keeps Document, Image and Video items away from
     * AudioMediaViewHolder, whose bind accepts only MediaItem.Audio.
     */
    override fun isForViewType(item: MediaItem): Boolean {
        return item is MediaItem.Audio
    }

    /**
     * Passing false for attachToRoot returns the inflated view unattached, leaving the
     * RecyclerView to add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AudioMediaViewHolder {
        return AudioMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_audio, parent, false),
            messageType,
            onItemClickListener,
        )
    }
}
