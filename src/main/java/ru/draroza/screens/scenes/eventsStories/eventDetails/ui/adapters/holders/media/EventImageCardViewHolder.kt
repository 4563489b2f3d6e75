/*
 * Shows one image in the event media list: bind stores the item's ImageData, loads a cropped cover
 * from its secure URL with Glide, and hides the video icon of the layout it shares with video
 * cards. A single label click listener, set once, reads the stored data.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.holders.media

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.media.ImageData
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemEventMediaBinding
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.EventMediaItem

class EventImageCardViewHolder(
    onItemClick: (item: ImageData?) -> Unit, containerView: View
) : BaseLocalizationViewHolder<EventMediaItem.ImageCard>(containerView) {

    /**
     * Declared before init, so the binding exists when init sets the listener.
     */
    private val binding: ItemEventMediaBinding = ItemEventMediaBinding.bind(containerView)
    private val onItemClick: (item: ImageData?) -> Unit
    /**
     * Read at click time, so a recycled holder reports the card it was last bound to.
     */
    private var imageData: ImageData? = null

    override fun bind(item: EventMediaItem.ImageCard) {
        imageData = item.item
        // If any link in the chain is null, Glide receives null instead of a URL.
        Glide.with(context).load(imageData?.image?.secureUrl?.transform(300, 300))
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        // Set on each bind because this layout also serves video cards, where the icon is shown.
        binding.videoIcon.visibility = View.GONE
    }

    init {
        this.onItemClick = onItemClick

        // Clicks before any bind, or with null data, do nothing; the nullable callback never gets
        // null from here.
        binding.label.setOnClickListener { imageData?.let { this.onItemClick.invoke(it) } }
    }
}
