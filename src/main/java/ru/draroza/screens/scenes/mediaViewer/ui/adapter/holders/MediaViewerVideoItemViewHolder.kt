/*
 * Plays a video url through an ExoPlayer handed in from outside. Calls run in order bind,
 * initPlayer, play: bind stores the url, initPlayer stores the player, and play attaches the
 * player to the PlayerView, builds a progressive media source for the url and prepares it to start
 * at once.
 */
package ru.draroza.screens.scenes.mediaViewer.ui.adapter.holders

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemMediaViewerVideoItemBinding
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

class MediaViewerVideoItemViewHolder(
    containerView: View,
) : BaseViewHolder<MediaViewerItem.Video>(containerView) {

    private val binding = ItemMediaViewerVideoItemBinding.bind(containerView)
    private var url: String = ""

    private var player: ExoPlayer? = null

    override fun bind(item: MediaViewerItem.Video) {
        url = item.url
    }

    fun initPlayer(exoPlayer: ExoPlayer) {
        player = exoPlayer
    }

    /**
     * Returns null when no player has been set, because every player call goes through a safe
     * call; otherwise it returns the Unit from prepare.
     */
    fun play(): Unit? {
        binding.playerView.player = player

        val mediaItem = MediaItem.fromUri(url)
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)

        player?.setMediaSource(progressiveMediaSource)
        player?.playWhenReady = true
        return player?.prepare()
    }

    fun stopPlayer() {
        // Pauses only, so the player keeps its media source and position.
        player?.pause()
    }
}
