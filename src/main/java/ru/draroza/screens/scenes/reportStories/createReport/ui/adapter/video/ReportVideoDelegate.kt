/*
 * Supplies the adapter's view holder for video media items. It claims only ReportMediaItem.Video
 * entries and inflates the shared item_load_media layout without attaching it to the parent. Each
 * new ReportVideoViewHolder gets the same delete callback the delegate was built with.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.video

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.media.Media
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem

class ReportVideoDelegate(private val onDeleteClick: (Media) -> Unit) :
    BaseAdapterDelegate<ReportMediaItem.Video, ReportMediaItem, ReportVideoViewHolder>() {

    override fun isForViewType(item: ReportMediaItem): Boolean = item is ReportMediaItem.Video

    override fun onCreateViewHolder(parent: ViewGroup): ReportVideoViewHolder {

        val containerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_load_media, parent, false)

        return ReportVideoViewHolder(containerView, onDeleteClick)
    }
}
