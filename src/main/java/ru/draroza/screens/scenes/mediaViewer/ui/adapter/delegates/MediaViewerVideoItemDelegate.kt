/*
 * Builds holders for video items and stops their playback. It claims any MediaViewerItem.Video and
 * inflates the video layout with no player yet, since the adapter sets the player on attach. When
 * a holder's view leaves the window, the delegate pauses that holder's player.
 */
package ru.draroza.screens.scenes.mediaViewer.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.ui.adapter.holders.MediaViewerVideoItemViewHolder

class MediaViewerVideoItemDelegate : BaseAdapterDelegate<
        MediaViewerItem.Video,
        MediaViewerItem,
        MediaViewerVideoItemViewHolder
        >() {

    override fun isForViewType(item: MediaViewerItem): Boolean {
        return item is MediaViewerItem.Video
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaViewerVideoItemViewHolder {
        return MediaViewerVideoItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_media_viewer_video_item,
                parent,
                false
            )
        )
    }

    // Pausing rather than releasing keeps the player from the adapter's shared list usable when
    // this video is attached again and handed the same player.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as MediaViewerVideoItemViewHolder).stopPlayer()
    }
}
