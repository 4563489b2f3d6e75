/*
 * Shows a mixed list of report images and videos in one delegation adapter. The item callback
 * tells the diff which entries are the same item and whether their shown content changed. One
 * delegate per media kind creates and binds the rows. Both delegates get the same onDeleteClick,
 * so deleting an image or a video reports its Media through that one callback.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui.adapter

import ru.draroza.data.models.media.Media
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportMediaItem
import ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.image.ReportImageDelegate
import ru.draroza.screens.scenes.reportStories.createReport.ui.adapter.video.ReportVideoDelegate

class ReportMediaAdapter(onDeleteClick: (Media) -> Unit) : BaseDelegationAdapter<ReportMediaItem>(
    object : BaseItemCallback<ReportMediaItem>() {

        override fun areItemsTheSame(
            oldItem: ReportMediaItem,
            newItem: ReportMediaItem
        ): Boolean {
            // Items match only when both are the same kind and their media ids are equal, so Image
            // with id 5 against Video with id 5 gives false.
            return when {
                oldItem is ReportMediaItem.Image && newItem is ReportMediaItem.Image -> oldItem.item.id == newItem.item.id
                oldItem is ReportMediaItem.Video && newItem is ReportMediaItem.Video -> oldItem.item.id == newItem.item.id
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: ReportMediaItem,
            newItem: ReportMediaItem
        ): Boolean {
            // Contents compare only type, mimeType, path and file, so changes to other Media
            // fields, such as the in-memory image the image holder draws, do not count as a
            // change.
            return when {
                oldItem is ReportMediaItem.Image && newItem is ReportMediaItem.Image ->
                    oldItem.item.type == newItem.item.type &&
                            oldItem.item.mimeType == newItem.item.mimeType &&
                            oldItem.item.path == newItem.item.path &&
                            oldItem.item.file == newItem.item.file
                oldItem is ReportMediaItem.Video && newItem is ReportMediaItem.Video ->
                    oldItem.item.type == newItem.item.type &&
                            oldItem.item.mimeType == newItem.item.mimeType &&
                            oldItem.item.path == newItem.item.path &&
                            oldItem.item.file == newItem.item.file
                else -> false
            }
        }
    }
) {

    init {
        delegatesManager += ReportImageDelegate(onDeleteClick)
        delegatesManager += ReportVideoDelegate(onDeleteClick)
    }

}
