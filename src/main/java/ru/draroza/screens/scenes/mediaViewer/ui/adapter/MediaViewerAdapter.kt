/*
 * Shows images and videos in a RecyclerView through one image delegate and one video delegate, and
 * hands each video holder an ExoPlayer from a caller-supplied list. Image loads report their
 * bitmap or a failure through the two constructor callbacks. When a video holder attaches to the
 * window, the adapter picks its player and starts playback; the video delegate pauses it again on
 * detach.
 */
package ru.draroza.screens.scenes.mediaViewer.ui.adapter

import android.graphics.Bitmap
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.delegates.MediaViewerImageItemDelegate
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.delegates.MediaViewerVideoItemDelegate
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.holders.MediaViewerVideoItemViewHolder

class MediaViewerAdapter(
    private val players: List<ExoPlayer>,
    onBitmapCreated: (String, Bitmap) -> Unit,
    onBitmapCreationError: () -> Unit
) : BaseDelegationAdapter<MediaViewerItem>(
    object : BaseItemCallback<MediaViewerItem>() {
        /**
         * Items match only when both have the same subtype and the same url, so an Image and a
         * Video sharing one url count as different items.
         */
        override fun areItemsTheSame(oldItem: MediaViewerItem, newItem: MediaViewerItem): Boolean {
            return when {
                oldItem is MediaViewerItem.Video && newItem is MediaViewerItem.Video -> {
                    oldItem.url == newItem.url
                }

                oldItem is MediaViewerItem.Image && newItem is MediaViewerItem.Image -> {
                    oldItem.url == newItem.url
                }

                else -> false
            }
        }
    }
) {

    init {
        delegatesManager += MediaViewerImageItemDelegate(onBitmapCreated, onBitmapCreationError)
        delegatesManager += MediaViewerVideoItemDelegate()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MediaViewerVideoItemViewHolder -> {
                // Players are indexed by position among video items only
                val videoItems = items.filterIsInstance<MediaViewerItem.Video>()
                // For items [Image, Video b, Image, Video d], a holder at position 3 maps to d,
                // which is index 1 among the videos, so it gets players[1]; the list needs one
                // player per video item.
                val currentItemIndex = videoItems.indexOf(item(holder.absoluteAdapterPosition))
                holder.initPlayer(players[currentItemIndex])
                holder.play()
            }
        }
    }
}
