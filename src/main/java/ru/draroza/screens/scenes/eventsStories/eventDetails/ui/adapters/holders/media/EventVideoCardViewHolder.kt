/*
 * Shows one video in the event media list: bind stores the item's VideoData, loads a cropped cover
 * from the video's thumbnail URL with Glide, and shows the play icon of the layout shared with
 * image cards. A single label click listener, set once, reads the stored data.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.media

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.media.VideoData
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemEventMediaBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem

class EventVideoCardViewHolder(
    onItemClick: (item: VideoData?) -> Unit, containerView: View
) : BaseLocalizationViewHolder<EventMediaItem.VideoCard>(containerView) {

    /**
     * Initialized before init runs, so the listener below can use it.
     */
    private val binding: ItemEventMediaBinding = ItemEventMediaBinding.bind(containerView)
    private val onItemClick: (item: VideoData?) -> Unit
    /**
     * Replaced on every bind; the listener reads it when clicked, not when set.
     */
    private var videoData: VideoData? = null

    override fun bind(item: EventMediaItem.VideoCard) {
        videoData = item.item
        // A null video, thumb or URL gives Glide a null model.
        Glide.with(context).load(videoData?.video?.thumb?.url?.transform(300, 300))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        // Visible here, whereas the image holder hides the same view.
        binding.videoIcon.visibility = View.VISIBLE
    }

    init {
        this.onItemClick = onItemClick

        // Nothing is reported until a bind stores non-null VideoData.
        binding.label.setOnClickListener { videoData?.let { this.onItemClick.invoke(it) } }
    }
}
