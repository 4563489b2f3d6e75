/*
 * Builds the video cells of a chat media list. The delegate claims MediaItem.Video entries and
 * inflates item_media_video into a VideoMediaViewHolder that reports taps with the item's
 * VideoData. When a holder's view leaves the window, the delegate calls its cleanUp so Glide
 * clears the cover view.
 */
package ru.draroza.screens.scenes.messenger.chat.ui.adapter.media.video

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.messenger.chat.store.models.MediaItem

class VideoMediaDelegate(
    private val onItemClickListener: (VideoData) -> Unit,
) : BaseAdapterDelegate<MediaItem.Video, MediaItem, VideoMediaViewHolder>() {

    override fun isForViewType(item: MediaItem) = item is MediaItem.Video

    override fun onCreateViewHolder(parent: ViewGroup) =
        VideoMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_video, parent, false),
            onItemClickListener
        )

    /**
     * The cast assumes the detached holder was created by onCreateViewHolder above.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as VideoMediaViewHolder).cleanUp()
    }
}
