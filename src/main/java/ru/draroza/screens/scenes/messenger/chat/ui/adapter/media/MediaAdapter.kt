/*
 * Shows a message's media attachments as a list, sending each MediaItem to one of four delegates
 * by its subtype and passing taps to a per-type callback. The diff callback treats two entries as
 * the same row when they share a subtype and an item id, and as unchanged when their wrapped media
 * payloads are equal. Only the audio and document delegates receive messageType, which they use to
 * pick text colours. The image and video delegates get only their click handler.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media

import ru.draroza.data.models.media.AudioData
import ru.draroza.data.models.media.DocumentData
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem
import ru.draroza.screens.scenes.messenger.chat.store.models.MessageType
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.audio.AudioMediaDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.document.DocumentMediaDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.image.ImageMediaDelegate
import ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.video.VideoMediaDelegate

class MediaAdapter(
    messageType: MessageType,
    onAudioClick: (AudioData) -> Unit,
    onImageClick: (ImageData) -> Unit,
    onVideoClick: (VideoData) -> Unit,
    onDocumentClick: (DocumentData) -> Unit,
) : BaseDelegationAdapter<MediaItem>(
    object : BaseItemCallback<MediaItem>() {
        /**
         * Items of different subtypes never match, even with equal ids. An Audio entry replaced by
         * a Document entry with the same id is therefore handled as a removal plus an insertion,
         * not as an in-place change.
         */
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return when {
                oldItem is MediaItem.Audio && newItem is MediaItem.Audio -> oldItem.item.id == newItem.item.id
                oldItem is MediaItem.Video && newItem is MediaItem.Video -> oldItem.item.id == newItem.item.id
                oldItem is MediaItem.Image && newItem is MediaItem.Image -> oldItem.item.id == newItem.item.id
                oldItem is MediaItem.Document && newItem is MediaItem.Document -> oldItem.item.id == newItem.item.id
                else -> false
            }
        }

        /**
         * Only the media payload is compared, using its equals. A change to any other field of the
         * wrapped item is not seen as a content change, so the row is not rebound for it.
         */
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
            return when {
                oldItem is MediaItem.Audio && newItem is MediaItem.Audio -> oldItem.item.audio == newItem.item.audio
                oldItem is MediaItem.Video && newItem is MediaItem.Video -> oldItem.item.video == newItem.item.video
                oldItem is MediaItem.Image && newItem is MediaItem.Image -> oldItem.item.image == newItem.item.image
                oldItem is MediaItem.Document && newItem is MediaItem.Document -> oldItem.item.doc == newItem.item.doc
                else -> false
            }
        }
    }
) {

    // Each delegate's isForViewType accepts a different MediaItem subtype, so the order of
    // registration does not change which delegate handles an item.
    init {
        delegatesManager += AudioMediaDelegate(messageType, onAudioClick)
        delegatesManager += DocumentMediaDelegate(messageType, onDocumentClick)
        delegatesManager += ImageMediaDelegate(onImageClick)
        delegatesManager += VideoMediaDelegate(onVideoClick)
    }
}
