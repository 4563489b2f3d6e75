/*
 * Supplies the rows for image entries: it claims only ReportMediaItem.Image items and builds a
 * ReportImageViewHolder over the item_load_media layout, passing the delete callback along.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.image

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.data.models.media.Media
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem

class ReportImageDelegate(
    private val onDeleteClick: (Media) -> Unit
) : BaseAdapterDelegate< ReportMediaItem.Image,ReportMediaItem, ReportImageViewHolder>() {

    override fun isForViewType(item: ReportMediaItem) = item is ReportMediaItem.Image

    override fun onCreateViewHolder(parent: ViewGroup): ReportImageViewHolder {
        // Inflates with attachToRoot false, so the list adds the view to the parent rather than
        // the inflater.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_media, parent, false)
        return ReportImageViewHolder(view, onDeleteClick)
    }
}
