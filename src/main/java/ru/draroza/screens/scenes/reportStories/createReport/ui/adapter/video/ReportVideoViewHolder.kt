/*
 * Shows one video entry in the report media list and forwards delete taps for it. bind stores the
 * item's Media, then fills the cover from an in-memory bitmap or by loading its path through Glide
 * with a center crop and cross-fade. The click listener is registered once at construction and
 * reads the stored Media at tap time, so it always reports the most recently bound item.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.video

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.draroza.data.models.media.Media
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemLoadMediaBinding
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem

class ReportVideoViewHolder(
    containerView: View,
    private val onDeleteClick: (Media) -> Unit
) : BaseLocalizationViewHolder<ReportMediaItem.Video>(containerView) {

    private var media: Media? = null
    private val binding: ItemLoadMediaBinding = ItemLoadMediaBinding.bind(containerView)

    init {
        // Before the first bind, media is still null, so a tap does nothing.
        binding.delete.setOnClickListener {
            media?.let(onDeleteClick)
        }
    }

    override fun bind(item: ReportMediaItem.Video) {

        media = item.item

        binding.apply {

            // A ready bitmap takes priority, and the path is loaded only when image is null.
            when {

                media?.image != null -> {
                    cover.setImageBitmap(media?.image)
                }

                media?.path != null -> {

                    Glide.with(context).load(media?.path)
                        .transform(CenterCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(cover)
                }
            }

            // The play control is shown for every item this holder binds.
            play.visibility = View.VISIBLE
        }
    }
}
