/*
 * Binds one audio attachment row and keeps the AudioData from the latest bind. This lets the
 * single click listener set at construction report whichever item the row shows now. The title
 * colour is chosen by who sent the message.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.audio

import android.view.View
import ru.draroza.data.models.media.AudioData
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemMediaAudioBinding
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType

class AudioMediaViewHolder(
    containerView: View,
    private val messageType: MessageType,
    private val onItemClickListener: (AudioData) -> Unit,
) : BaseLocalizationViewHolder<MediaItem.Audio>(containerView) {

    private val binding = ItemMediaAudioBinding.bind(containerView)
    /**
     * Null until the first bind, so a click before then does nothing. It is overwritten on each
     * bind when the holder is reused for another item.
     */
    private var audioData: AudioData? = null

    init {
        binding.root.setOnClickListener {
            audioData?.let(onItemClickListener)
        }
    }

    override fun bind(item: MediaItem.Audio) {
        audioData = item.item
        binding.audioTitle.setTextColor(
            when(messageType) {
                MessageType.MINE -> context.getColor(R.color.white)
                MessageType.ALIEN -> context.getColor(R.color.black)
            }
        )
    }
}
