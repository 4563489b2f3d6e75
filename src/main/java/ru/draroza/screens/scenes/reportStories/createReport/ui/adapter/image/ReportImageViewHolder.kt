/*
 * Binds one image entry to the shared media row. It keeps the bound Media, draws either its
 * in-memory bitmap or loads its path into the cover with Glide, and hides the play marker. The
 * delete button is wired once at construction and reports whichever Media was bound last.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.image

import android.view.View
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import ru.draroza.data.models.media.Media
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemLoadMediaBinding
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem

class ReportImageViewHolder(
    containerView: View,
    private val onDeleteClick: (Media) -> Unit
) : BaseLocalizationViewHolder<ReportMediaItem.Image>(containerView) {
    private val binding = ItemLoadMediaBinding.bind(containerView)
    /**
     * Null until the first bind, so a delete tap before then does nothing. The listener reads this
     * field at click time, so after a rebind it reports the new item.
     */
    private var media: Media? = null

    init {
        binding.delete.setOnClickListener {
            media?.let { onDeleteClick(it) }
        }
    }

    override fun bind(item: ReportMediaItem.Image) {
        media = item.item
        binding.apply {
            when {
                // An in-memory image takes priority over a path; when both are null, the cover is
                // left untouched.
                media?.image != null -> {
                    cover.setImageBitmap(media?.image)
                }
                media?.path != null -> {
                    Glide.with(context)
                        .load(media?.path)
                        .transform(CenterCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(cover)
                }
            }
            play.isVisible = false
        }
    }
}
